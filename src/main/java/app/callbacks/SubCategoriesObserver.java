package app.callbacks;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.fentavo.expenless.Actividades.ActivityAgregarReconocimiento;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;

import java.util.ArrayList;
import java.util.List;

import smartscan.SmartScanClient;

/**
 * Once the subcategories are known, reads the recognised receipt: with the photo (smart scan on and
 * credits left) the smart-scan service gets the photo, the text and the subcategory names, and its
 * answer goes to parseTicketText; without the photo, or when the service fails, the on-device
 * blocks are split by processRecognizedBlocks. Both run off the main thread. It reads the receipt once: a later
 * change of the subcategories (one added while the screen stays open) does not read it again, which would replace
 * the receipt and delete the expenses made from it.
 */
public final class SubCategoriesObserver implements Observer<List<DTSubCategoria>> {

    public final ActivityAgregarReconocimiento activity;
    public final Bitmap bitmap;
    public final String text;

    public SubCategoriesObserver(ActivityAgregarReconocimiento activity, Bitmap bitmap, String text) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.text = text;
    }

    @Override
    public void onChanged(List<DTSubCategoria> subCategorias) {
        activity.auxViewModel.categoryManager.subCategories.removeObserver(this);
        if (bitmap == null) {
            new Thread(activity::processRecognizedBlocks).start();
            return;
        }
        List<String> nombres = new ArrayList<>();
        for (DTSubCategoria subCategoria : subCategorias) {
            nombres.add(subCategoria.getSubCategoriaNombre());
        }
        SmartScanClient.scan(bitmap, text, nombres, new SmartScanClient.Callback() {
            @Override
            public void onResult(String lines) {
                new Thread(() -> activity.parseTicketText(lines)).start();
            }

            @Override
            public void onFailure(Exception e) {
                new Thread(activity::processRecognizedBlocks).start();
            }
        });
    }
}
