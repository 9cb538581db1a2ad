/*
 * Binds a loaded list of recognitions to the screen's RecyclerView through a new
 * RecognitionAdapter, which is also stored on the activity, and shows the empty view only when the
 * list has no rows. For each recognition with a ticket file name, it tries to decode the local
 * image. If that fails with an IOException, a premium user with a user id and a network connection
 * gets the image downloaded, and RecognitionImageCallback then refreshes that row. A null list
 * only sets the layout manager.
 */
package reconocimiento;

import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import access.AccessChecker;
import app.adapters.RecognitionAdapter;
import app.files.AdjuntoPathResolver;
import app.movements.StorageTransfer;
import app.util.FinanzasUtil;

import com.fentavo.expenless.Actividades.ActivityReconocimiento;
import com.fentavo.expenless.Actividades.DownloadErrorListener;
import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Binds the loaded recognitions to the list of ActivityReconocimiento (this part of the R8-merged
 * class com.applovin.exoplayer2.m.p_2, whose CSV import is now importaciones.CsvImportRunner).
 */
public final class RecognitionListConsumer implements Consumer<Object> {

    public final Object c;

    public RecognitionListConsumer(Object target) {
        this.c = target;
    }

    @Override
    public void accept(Object result) {
        List list = (List) result;
        // The target must be an ActivityReconocimiento, or this cast throws ClassCastException.
        ActivityReconocimiento activity = (ActivityReconocimiento) this.c;
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(R.id.re_reconocimiento);
        recyclerView.setHasFixedSize(true);
        // Incremented before each use, so the first recognition gets 1; RecognitionImageCallback
        // subtracts 1 again, giving adapter index 0.
        int posicion = 0;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        if (list != null) {
            RecognitionAdapter adapter = new RecognitionAdapter();
            adapter.recognitions = list;
            // RecognitionImageCallback compares activity.adapter.recognitions with this list, so a
            // download that finishes after the list was replaced refreshes no row.
            activity.adapter = adapter;
            recyclerView.setAdapter(adapter);
            if (list.size() > 0) {
                activity.emptyView.setVisibility(View.GONE);
                for (DTReconocimiento reconocimiento : (List<DTReconocimiento>) list) {
                    posicion++;
                    if (reconocimiento.getReconocimientoTicket() != null) {
                        String path = AdjuntoPathResolver.resolvePath(activity, "Tickets", reconocimiento.getReconocimientoTicket());
                        Uri uri = Uri.fromFile(new File(path));
                        try {
                            // Only checks whether the ticket image is available locally
                            MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
                        } catch (IOException e) {
                            // If any of these checks fails, no download starts and the row stays
                            // without its image.
                            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(activity.usuario.uid) && FinanzasUtil.isNetworkConnected(activity)) {
                                Log.d("LOGTEST", "Descargo imagen...!");
                                StorageTransfer.download(activity, 2, reconocimiento.getReconocimientoTicket(), "Tickets", activity.usuario.uid,
                                        new RecognitionImageCallback(activity, posicion, list), new DownloadErrorListener(1));
                            }
                        }
                    }
                }
            } else {
                // Only a non-null but empty list reaches here.
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
