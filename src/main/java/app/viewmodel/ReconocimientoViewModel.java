/*
 * Plain public fields with no logic of their own, so each starts at its Java default (0, false or
 * null) until the receipt screen sets it, and readers must cope with those defaults.
 */
package app.viewmodel;

import android.app.ProgressDialog;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.fentavo.expenless.TiposDatos.DTBlock;
import com.google.mlkit.vision.text.Text;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the receipt screen (ActivityAgregarReconocimiento), kept across re-creation.
 */
public final class ReconocimientoViewModel extends ViewModel {
    public int mode;
    public boolean fromWidget;
    public String fsUserId;
    public boolean openCrop;
    public boolean useSmartScan;
    public int scanCredits;
    public Uri cameraUri;
    public Uri cropSourceUri;
    public String ticketName;
    public int reconocimientoId;
    /**
     * The ML Kit text blocks as returned, kept beside recognizedBlocks, which holds the app's own
     * DTBlock list.
     */
    public List<Text.TextBlock> textBlocks;
    public ArrayList<DTBlock> recognizedBlocks;
    public float offsetX;
    public float offsetY;
    public ProgressDialog progressDialog;
}
