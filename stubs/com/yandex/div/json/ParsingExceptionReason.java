// Stand-in for DivKit (not served by the registries here): why parsing a value failed.
package com.yandex.div.json;

public enum ParsingExceptionReason { MISSING_VARIABLE, INVALID_VALUE, TYPE_MISMATCH }
