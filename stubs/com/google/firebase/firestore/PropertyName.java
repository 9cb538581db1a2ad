// Stand-in for Cloud Firestore's PropertyName annotation (com.google.firebase.firestore, not served
// by the registries here): names the document field a class member maps to.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface PropertyName {
    String value();
}
