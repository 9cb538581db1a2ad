package com.applovin.exoplayer2.a;

import csv.CsvParser;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import streams.StreamUtils;

import android.content.Intent;
import android.net.Uri;

import com.fentavo.expenless.Actividades.ActivityImportSelection;
import com.fentavo.expenless.TiposDatos.Export.DTImportHeader;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;

public final class x_2 implements ObservableOnSubscribe<Object> {

    public final int c;
    public final Object d;
    public final Object e;

    public x_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        int i = ActivityImportSelection.DEFAULT_CODE;
        ActivityImportSelection activityImportSelection = (ActivityImportSelection) this.d;
        activityImportSelection.getClass();
        DTImportHeader dTImportHeader = new DTImportHeader();
        Intent intent = (Intent) this.e;
        if (intent != null) {
            Uri data = intent.getData();
            InputStream inputStream = null;
            try {
                // A failed open is only printed and inputStream stays null. Any exception from the
                // copy below is then caught and reported as a CSV error.
                inputStream = activityImportSelection.getContentResolver().openInputStream(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringWriter stringWriter = new StringWriter();
            try {
                StreamUtils.copy(inputStream, stringWriter);
                // "\n" leaves a trailing "\r" on each line of CRLF input, and split drops trailing
                // empty strings. For example, "a\r\nb\n" gives ["a\r", "b"].
                String[] split = stringWriter.toString().split("\n");
                ArrayList arrayList = new ArrayList();
                for (int i2 = 0; i2 < split.length; i2++) {
                    arrayList.add(split[i2]);
                }
                // Raw lines are stored before parsing, so they remain set even when parsing
                // returns null or throws.
                activityImportSelection.viewModel.csvLines = arrayList;
                ArrayList arrayList2 = CsvParser.parseLines(arrayList);
                if (arrayList2 != null) {
                    activityImportSelection.viewModel.getClass();
                    dTImportHeader = CsvParser.buildHeader(activityImportSelection, arrayList2);
                    activityImportSelection.viewModel.importHeader = dTImportHeader;
                } else {
                    dTImportHeader.setErrorCSV(true);
                }
            } catch (Exception unused) {
                dTImportHeader.setErrorCSV(true);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        emitter.onNext(dTImportHeader);
        emitter.onComplete();
    }
}
