/*
 * Turns a receipt photo into a stored recognition: the photo is optionally cropped, read with ML
 * Kit text recognition, and split into product and price items that are saved locally and, for
 * premium users with a Firestore user id, also synced remotely. Camera results arrive in
 * onActivityResult, which passes the image to processImageUri; that either opens the crop launcher
 * or calls runTextRecognition, whose blocks go on to sendBlocksForTranslation. Items are built
 * either by processRecognizedBlocks from block geometry or by parseTicketText from delimited text,
 * and both end in saveRecognizedItems and openMovementFromItems, which show the result fragment or
 * the editor. Scan credits and the free-scan counter live in the MisFinanzasPref shared
 * preferences, while per-scan state (camera Uri, ticket name, current recognition id, recognized
 * blocks) is kept in ReconocimientoViewModel so it survives activity recreation.
 */
package com.fentavo.expenless.Actividades;

import app.expense.ExpenseUtils;

import access.AccessChecker;


import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTBlock;
import com.fentavo.expenless.TiposDatos.DTItemsRec;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import app.callbacks.SubCategoriesObserver;
import listeners.BatchCommitListener;
import listeners.BatchCompleteListener;
import listeners.UploadFailureListener;
import listeners.UploadProgressListener;
import listeners.UploadSuccessListener;

import app.util.DateUtils;
import app.util.FinanzasUtil;

import app.dialogs.ConfirmDialog;

import app.finance.dao.ReceiptRecognition;
import app.finance.dao.ItemTemp;
import app.finance.dao.ReconciliationDao;

import app.budget.EditarFragmentFactory;
import app.budget.MostrarFragmentFactory;

import app.movements.RecognitionHelper;
import app.movements.StorageTransfer;

import recognition.ReconocimientoRemoteDelete;

import app.sync.CategoryManager;

import app.viewmodel.AuxViewModel;
import app.viewmodel.ReconocimientoViewModel;

import analytics.AnalyticsLogger;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import listeners.SyncCompleteListener;
import app.helpers.PermissionHelper;


import app.files.AdjuntoPathResolver;

import app.remote.FirestoreDocumentLoader;


/**
 * Implements ConfirmDialog.ConfirmListener so that a confirmation dialog shown over this screen
 * can delete the current recognition through onConfirm.
 */
public class ActivityAgregarReconocimiento extends AppCompatActivity implements ConfirmDialog.ConfirmListener {

    /**
     * Holds all per-scan state: camera Uri, crop source, ticket file name, recognized text blocks,
     * progress dialog, mode flags and the id of the recognition being built. It is obtained from
     * ViewModelProvider in onCreate, so every method here assumes onCreate has already run.
     */
    public ReconocimientoViewModel viewModel;

    public static final int UNSET_VALUE = 0;
    /**
     * Registered in onCreate; a successful crop sends the cropped image back into processImageUri
     * with mode 4, and a failed or cancelled crop finishes the activity.
     */
    public ActivityResultLauncher<CropImageContractOptions> cropLauncher;

    /**
     * Launches ActivityAgregarMovimiento for a single scanned item. A RESULT_OK from that screen
     * finishes this activity as well, so the scan ends once the movement is saved.
     */
    public ActivityResultLauncher<Intent> captureLauncher;

    /**
     * Room database handle taken from FinanzasDataBase.getDatabase in onCreate and used for the
     * recognition, account and subcategory DAOs.
     */
    public FinanzasDataBase database;
    public AuxViewModel auxViewModel;

    /**
     * Built in onCreate from PermissionHelper.getPermissions() before any camera launch; mode 1
     * consults it before opening the camera.
     */
    public MultiplePermissionsRequester permissionsRequester;

    /**
     * Monthly top-up of scan credits for premium users. If no valid "lastDateCredits" is stored,
     * or the stored date falls in an earlier month (an earlier year, or the same year with an
     * earlier month), 10 credits are added, but only when the balance is under 10, and the current
     * time is recorded. Example: a balance of 3 last stamped the previous month becomes 13. A
     * balance of 10 or more is left as is and the date is not rewritten, so the check runs again
     * on the next launch. Free users are never touched.
     */
    public static void refillScanCredits(SharedPreferences sharedPref, boolean isPremium) {
        if(isPremium){
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            Date convertedDate = null;
            Date currentDate = Calendar.getInstance().getTime();
            // The stored date uses the same dd/MM/yyyy HH:mm:ss pattern that is written back
            // below. A string that fails to parse leaves convertedDate null and is treated like a
            // first run.
            String possibleDate = sharedPref.getString("lastDateCredits", null);

            if(possibleDate != null){
                try
                {
                    convertedDate = formatter.parse(possibleDate);
                }
                catch(ParseException ignored){}
            }

            boolean setInitial = false;
            if(convertedDate != null){
                Calendar calendarDBDate = Calendar.getInstance();
                calendarDBDate.setTime(convertedDate);
                Calendar calendarCurrentDate = Calendar.getInstance();
                calendarCurrentDate.setTime(currentDate);
                // Compares calendar year and month only, so any date in the current month blocks
                // the refill no matter the day. Adding 1 to both months does not change the
                // comparison.
                setInitial = calendarDBDate.get(Calendar.YEAR) < calendarCurrentDate.get(Calendar.YEAR)
                        || (calendarDBDate.get(Calendar.YEAR) == calendarCurrentDate.get(Calendar.YEAR)
                        && (calendarDBDate.get(Calendar.MONTH) + 1) < (calendarCurrentDate.get(Calendar.MONTH) + 1));
            }
            if (convertedDate == null || setInitial) {
                // Reads the balance with the premium default, so a missing key counts as 10 and
                // therefore does not trigger the top-up below.
                int credits = getScanCredits(sharedPref, true);
                if(credits < 10){
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt("purchaseScansCredits", credits + 10);
                    editor.apply();
                    // The timestamp is written only when credits were actually added, which means
                    // the month is marked as used only after a real refill.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    String currentDateFormatted = sdf.format(currentDate);
                    editor.putString("lastDateCredits", currentDateFormatted);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Returns the stored credit balance. When the key has never been written, premium users start
     * with 10 and free users with 3. parseTicketText decrements the same key.
     */
    public static int getScanCredits(SharedPreferences sharedPref, boolean isPremium) {
        return sharedPref.getInt("purchaseScansCredits", isPremium ? 10 : 3);
    }

    /**
     * Only the "yes" choice acts. The second checkbox decides whether movements created from the
     * recognition are removed as well, and isDelete=true makes saveRecognition finish the activity
     * afterwards.
     */
    @Override
    public void onConfirm(boolean isYesChecked, boolean isNoChecked) {
        if(isYesChecked){
            saveRecognition(isNoChecked, true);
        }
    }

    /**
     * Inserts an empty MediaStore image row to get a content Uri that the camera app writes into.
     * The Uri is kept in the ViewModel because onActivityResult reads it after the camera returns
     * and the activity may have been recreated in between.
     */
    public void launchCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
        ReconocimientoViewModel ViewModel = viewModel;
        ViewModel.cameraUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ViewModel.cameraUri);
        AnalyticsLogger.logCameraOpen();
        // Request code 1 is the only code that onActivityResult handles.
        startActivityForResult(intent, 1);
    }

    /**
     * Builds a recognition from the geometry of the ML Kit blocks. It finds the left-most block
     * and the block reaching furthest right, sorts every block line into a left (product) column,
     * a right (price) column or unknown, merges left lines that sit on the same row, and then
     * saves and syncs the result. It expects viewModel.textBlocks to be non-empty;
     * runTextRecognition stores the list only when it has blocks. It can run off the UI thread,
     * which is why UI work goes through runOnUiThread.
     */
    public void processRecognizedBlocks() {
        List<Text.TextBlock> blocks = viewModel.textBlocks;
        RecognitionHelper helper = new RecognitionHelper();
        ArrayList<DTBlock> bloques = new ArrayList<>();
        DTBlock bloqueDataTemp = new DTBlock();
        bloqueDataTemp.setBloqueId(0);
        bloqueDataTemp.setText(blocks.get(0).getText());
        bloqueDataTemp.setTop(blocks.get(0).getBoundingBox().top);
        bloqueDataTemp.setBottom(blocks.get(0).getBoundingBox().bottom);
        bloqueDataTemp.setLeft(blocks.get(0).getBoundingBox().left);
        bloqueDataTemp.setRight(blocks.get(0).getBoundingBox().right);
        bloques.add(bloqueDataTemp);

        // posLeft and posRight are indexes into both blocks and bloques, which stay aligned
        // because each block adds exactly one DTBlock in order.
        int posLeft = 0;
        int posRight = 0;
        int left = blocks.get(0).getBoundingBox().left;
        int right = blocks.get(0).getBoundingBox().right;

        // Tracks the block with the smallest left edge and the block with the largest right edge.
        // Ties keep the earlier block because the comparisons are strict.
        for(int i = 1; i < blocks.size(); i ++){
            DTBlock bloqueDataTemp2 = new DTBlock();
            bloqueDataTemp2.setBloqueId(i);
            bloqueDataTemp2.setText(blocks.get(i).getText());
            bloqueDataTemp2.setTop(blocks.get(i).getBoundingBox().top);
            bloqueDataTemp2.setBottom(blocks.get(i).getBoundingBox().bottom);
            bloqueDataTemp2.setLeft(blocks.get(i).getBoundingBox().left);
            bloqueDataTemp2.setRight(blocks.get(i).getBoundingBox().right);
            bloques.add(bloqueDataTemp2);

            if(blocks.get(i).getBoundingBox().left < left){
                posLeft = i;
                left = blocks.get(i).getBoundingBox().left;
            }

            if(blocks.get(i).getBoundingBox().right > right){
                posRight = i;
                right = blocks.get(i).getBoundingBox().right;
            }
        }
        // Values from bloques equal those of the ML Kit bounding boxes they were copied from.
        int leftDataLeft = bloques.get(posLeft).getLeft();
        int leftDataRight = bloques.get(posLeft).getRight();
        int leftDataTop = bloques.get(posLeft).getTop();
        int leftDataBottom = bloques.get(posLeft).getBottom();
        int rightDataLeft = bloques.get(posRight).getLeft();
        int rightDataRight = bloques.get(posRight).getRight();
        // Half the width of the left-most block, using integer division. Example: a block spanning
        // 40..240 gives 100, so any block whose left edge lies in -60..140 counts as left column.
        int leftMargin = Math.round((leftDataRight - leftDataLeft) / 2);
        // The full width of the right-most block. Example: a block spanning 600..700 gives 100, so
        // any block whose right edge is at least 600 counts as right column.
        int rightMargin = rightDataRight - rightDataLeft;

        // The left-most block's height divided by its number of text lines estimates one line's
        // height. Example: a block 120 px tall with 4 lines gives 30. The split handles both \n
        // and \r\n line endings.
        String [] lines = blocks.get(posLeft).getText().split("\\r?\\n");
        int cantidadSaltosLinea = lines.length;
        int heightLinea = Math.round((leftDataBottom - leftDataTop) / cantidadSaltosLinea);

        ArrayList<DTBlock> leftBlocks = new ArrayList<>();
        ArrayList<DTBlock> leftBlocksOrderData = new ArrayList<>();
        ArrayList<DTBlock> rightBlocks = new ArrayList<>();
        ArrayList<DTBlock> unknownBlocks = new ArrayList<>();

        // maxRight records the widest left-column block. Unknown lines that end within that width
        // are later folded into the left column.
        int maxRight = 0;
        for(int i = 0; i < bloques.size(); i++){
            Text.TextBlock block = blocks.get(i);
            Rect boundingBox = block.getBoundingBox();
            DTBlock data = new DTBlock();
            data.setText(block.getText());
            data.setTop(boundingBox.top);
            data.setBottom(boundingBox.bottom);
            data.setLeft(boundingBox.left);
            data.setRight(boundingBox.right);

            // Each block is split into one DTBlock per text line before it is classified, so the
            // columns hold lines rather than whole blocks. The left test is checked first, so a
            // block that passes both tests goes to the left column.
            if(boundingBox.left >= (leftDataLeft - leftMargin) && boundingBox.left <= (leftDataLeft + leftMargin)){
                //se incluye en bloques de izquierda
                RecognitionHelper.addAllBlocks(leftBlocks, RecognitionHelper.splitBlockLines(data));
                if(boundingBox.right > maxRight){
                    maxRight = boundingBox.right;
                }
            }
            else if(boundingBox.right >= (rightDataRight - rightMargin)){
                //se incluye en bloques de derecha
                RecognitionHelper.addAllBlocks(rightBlocks, RecognitionHelper.splitBlockLines(data));
            }else{
                // Blocks that match neither column wait here until maxRight is known for the whole
                // page.
                RecognitionHelper.addAllBlocks(unknownBlocks, RecognitionHelper.splitBlockLines(data));
            }
        }

        // Unknown lines that end at or before maxRight are treated as product text. Lines that
        // extend past it are only logged and dropped.
        for(int i = 0; i < unknownBlocks.size(); i++){
            if(unknownBlocks.get(i).getRight() <= maxRight){
                leftBlocks.add(unknownBlocks.get(i));
            }else{
                Log.d("LOGMISFINANZAS", new StringBuilder("Bloques Desechados> ").append(i).append(" ").append(unknownBlocks.get(i).printBlock()).toString());
            }
        }

        // Sorting by top edge puts left lines in reading order, which the row merge below depends
        // on.
        Collections.sort(leftBlocks, (a, b) -> Integer.compare(a.getTop(), b.getTop()));

        // Half a line's height is the tolerance for two lines counting as the same row. Example:
        // heightLinea 30 gives 15.
        int offsetText = heightLinea / 2;
        // The loop advances i inside the inner while, so each pass consumes one run of same-row
        // lines and emits one merged block carrying the first line's box and id.
        for(int i = 0; i < leftBlocks.size(); ){
            DTBlock DTBlock1 = leftBlocks.get(i);
            DTBlock DTBlock2 = null;
            DTBlock bloqueMergeado = new DTBlock();
            bloqueMergeado.setText(DTBlock1.getText());
            bloqueMergeado.setTop(DTBlock1.getTop());
            bloqueMergeado.setBottom(DTBlock1.getBottom());
            bloqueMergeado.setLeft(DTBlock1.getLeft());
            bloqueMergeado.setRight(DTBlock1.getRight());
            bloqueMergeado.setBloqueId(DTBlock1.getBloqueId());
            // Every later line is compared with the first line of the run, not with the one just
            // merged, so a slowly drifting row stops merging once it leaves the tolerance. The run
            // also stops at the first line that fails.
            while(true){
                i++;
                if(i < leftBlocks.size()){
                    DTBlock2 = leftBlocks.get(i);
                }else{
                    break;
                }

                // isWithinTolerance is checked in both argument orders on top and bottom, so the
                // match does not depend on which of the two lines comes first.
                if((RecognitionHelper.isWithinTolerance(DTBlock1.getTop(), DTBlock2.getTop(), offsetText) && RecognitionHelper.isWithinTolerance(DTBlock1.getBottom(), DTBlock2.getBottom(), offsetText))
                        || (RecognitionHelper.isWithinTolerance(DTBlock2.getTop(), DTBlock1.getTop(), offsetText) && RecognitionHelper.isWithinTolerance(DTBlock2.getBottom(), DTBlock1.getBottom(), offsetText))){
                    DTBlock2 = leftBlocks.get(i);
                    bloqueMergeado.setText(bloqueMergeado.getText() + " " + DTBlock2.getText());
                }else{
                    break;
                }
            }
            // Only the merged text is extended. Its box stays that of the first line of the run.
            leftBlocksOrderData.add(bloqueMergeado);
        }

        helper.rawBlocks = leftBlocksOrderData;
        helper.cleanBlocks = rightBlocks;

        DTReconocimiento reconocimientoData = null;
        // When one column is empty, the other column is split at spaces into products and prices
        // by splitBlocksAtSpaces. With no left lines the right column is used; with no right lines
        // the merged left column is used.
        if(helper.rawBlocks.size() == 0 || helper.cleanBlocks.size() == 0){
            List<DTBlock> bloquesListDataTemp = null;
            List<DTBlock> bloquesListDataTemp2 = null;

            if(helper.rawBlocks.size() == 0){
                bloquesListDataTemp = rightBlocks;
                reconocimientoData = RecognitionHelper.splitBlocksAtSpaces(bloquesListDataTemp);
                bloquesListDataTemp= reconocimientoData.getBloquesProductos();
                bloquesListDataTemp2 = reconocimientoData.getBloquesPrecios();
            }else{
                bloquesListDataTemp = leftBlocksOrderData;
                reconocimientoData = RecognitionHelper.splitBlocksAtSpaces(bloquesListDataTemp);
                bloquesListDataTemp = reconocimientoData.getBloquesProductos();
                bloquesListDataTemp2 = reconocimientoData.getBloquesPrecios();
            }
            helper.rawBlocks = bloquesListDataTemp;
            helper.cleanBlocks = bloquesListDataTemp2;
        }else{
            // Only runs when there are more product lines than price lines. Left lines that are
            // mostly digits, such as totals or codes, are removed to bring the counts closer.
            if(helper.rawBlocks.size() > helper.cleanBlocks.size()){
                ListIterator<DTBlock> it = helper.rawBlocks.listIterator();
                while(it.hasNext()){
                    DTBlock DTBlockTemp = it.next();
                    String cadena = DTBlockTemp.getText().replaceAll("\\s", "");
                    cadena = cadena.replaceAll("\\.","");
                    int cantidadNumeros = 0;
                    float porcentajeNumerico = 0;

                    // Whitespace and dots are stripped first, so "12.50" is counted as "1250". An
                    // empty result keeps a ratio of 0 and the line is kept.
                    if(cadena.length()>0) {
                        for(int x=0;x<cadena.length();x++) {
                            if (Character.isDigit(cadena.charAt(x))) {
                                cantidadNumeros++;
                            }
                        }
                        // Integer division runs before the float conversion. Example: "1250" gives
                        // 4*100/4 = 100, and "Milk2" gives 1*100/5 = 20.
                        porcentajeNumerico = cantidadNumeros * 100 / cadena.length();
                    }

                    // Lines above 40 percent digits are removed through the iterator, which is how
                    // the list can be changed during the walk.
                    if(porcentajeNumerico > 40){
                        it.remove();
                    }
                }
            }

            reconocimientoData = new DTReconocimiento();
            reconocimientoData.setBloquesProductos(helper.rawBlocks);
            reconocimientoData.setBloquesPrecios(helper.cleanBlocks);
        }

        try {
            // If either joined text is empty, nothing is stored and the user sees the
            // not-recognized toast.
            if(helper.buildRawText().length() > 0 && helper.buildCleanText().length() > 0){
                reconocimientoData.setReconocimientoProductos(helper.buildRawText());
                reconocimientoData.setReconocimientosPrecios(helper.buildCleanText());

                // The lists count as matching when the product count is a multiple of the price
                // count and, for more than two products, there are at least two prices. Example: 4
                // and 2 match; 3 and 1 do not, since 3 > 2 and 1 < 2; 2 and 1 match.
                boolean coinciden = (helper.rawBlocks.size() % helper.cleanBlocks.size()) == 0 && (!(helper.rawBlocks.size() > 2) || (helper.cleanBlocks.size() >= 2));
                reconocimientoData.setReconocimientoCoincidenListas(coinciden);
            }else{
                runOnUiThread(() -> Toast.makeText(ActivityAgregarReconocimiento.this, R.string.not_recognize_text, Toast.LENGTH_SHORT).show());
                hideProgressDialog();
                return;
            }

            reconocimientoData.setReconocimientoTicket(viewModel.ticketName);
            reconocimientoData.setReconocimientoFecha(Calendar.getInstance().getTime());
            reconocimientoData.setReconocimientoFechaTicket(Calendar.getInstance().getTime());
            reconocimientoData.setTieneMovimientosCreados(false);
            // The recognition belongs to the first of the currently selected accounts, and that
            // account's Firestore id is stored with it for sync.
            int cuentaId = ((ContextoAplicacion)getApplication()).getSelectedAccountIds()[0];
            String cuentaFSId = database.getCuentaDao().getDtById(cuentaId).getCuentaFSId();
            reconocimientoData.setReconocimientoCuentaId(cuentaId);
            reconocimientoData.setReconocimientoCuentaFSId(cuentaFSId);
            reconocimientoData.setReconocimientoFechaActualizado(DateUtils.now());

            // A new scan in the same session replaces the previous recognition: it is removed
            // along with any expenses created from it, without finishing the activity.
            if(viewModel.reconocimientoId != 0){
                saveRecognition(true, false);
            }
            // The Room-generated id becomes the recognition id and is stored in the ViewModel,
            // which later fragments and saveRecognition read.
            long reconocimientoId = database.getReconocimientoDao().insert(new ReceiptRecognition(reconocimientoData));
            reconocimientoData.setReconocimientoId((int) reconocimientoId);
            viewModel.reconocimientoId = (int) reconocimientoId;

            // Items are created with the ViewModel offsets added to their boxes, first for product
            // lines and then for price lines.
            ArrayList<DTReconocimientoItem> bloquesProductos = ReconocimientoRemoteDelete.createItems(reconocimientoData.getReconocimientoId(),
                    reconocimientoData.getBloquesProductos(), true, viewModel.offsetX, viewModel.offsetY);
            ArrayList<DTReconocimientoItem> bloquesPrecios = ReconocimientoRemoteDelete.createItems(reconocimientoData.getReconocimientoId(),
                    reconocimientoData.getBloquesPrecios(), false, viewModel.offsetX, viewModel.offsetY);
            reconocimientoData.setItemsProductos(bloquesProductos);
            reconocimientoData.setItemsPrecios(bloquesPrecios);
            reconocimientoData.setReconocimientoCantItems(bloquesProductos.size());

            // Local item rows are written before any remote sync is started.
            ReconocimientoRemoteDelete.persistItems(reconocimientoData.getItemsProductos(), true, ActivityAgregarReconocimiento.this);
            ReconocimientoRemoteDelete.persistItems(reconocimientoData.getItemsPrecios(), false, ActivityAgregarReconocimiento.this);

            // Remote sync happens only for premium users with a stored Firestore user id, and its
            // outcome is only logged.
            if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)){
                ReconocimientoRemoteDelete.syncRecognition(ActivityAgregarReconocimiento.this, viewModel.fsUserId, reconocimientoData, new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                            Log.w("LOGTEST", "Se completo insert rec.", task.getException());
                        } else {
                            Log.w("LOGTEST", "Error getting documents.", task.getException());
                        }
                    }
                });
            }

            // Automatic saving needs matching list sizes and every price block parsing as digits
            // with an optional single decimal part.
            if(reconocimientoData.isReconocimientoCoincidenListas()){//si coinciden la cant de productos y precios
                SharedPreferences sharedPref = ActivityAgregarReconocimiento.this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                // The decimal separator setting comes from preferences and falls back to the one
                // detected for the device.
                int decimalSeparatorFormat = sharedPref.getInt("DecSepFormatoOptions", FinanzasUtil.detectDefaultDecimalSeparator());
                boolean hiddenSevere = false;
                for(DTBlock item : helper.cleanBlocks){
                    String text = FinanzasUtil.parseDecimalText(decimalSeparatorFormat, item.getText());

                    // Accepts "12", "12.50" or "12,5" once parseDecimalText has normalized the
                    // text. One failure sends the whole recognition to the editor.
                    if(!text.matches("\\d+(?:[\\.,]\\d+)?")){
                        hiddenSevere = true;
                        break;
                    }
                }
                // On this path the progress dialog is left for openMovementFromItems to hide.
                if(!hiddenSevere){
                    saveRecognizedItems(reconocimientoData, ReconocimientoRemoteDelete.combineItems(reconocimientoData.getItemsProductos(),
                            reconocimientoData.getItemsPrecios(), reconocimientoData.getReconocimientoId()));
                    return;
                }
            }
            // Reached when the lists do not match or a price failed to parse, so the user corrects
            // the recognition in the edit fragment.
            hideProgressDialog();
            runOnUiThread(() -> showFragment(EditarFragmentFactory.createEditarFragment(viewModel.reconocimientoId), "FragmentEditarReconocimiento"));
        } catch (Exception e) {
            hideProgressDialog();
            runOnUiThread(() -> Toast.makeText(ActivityAgregarReconocimiento.this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Final step of a scan. If every item's price parses as a number, the read-only recognition
     * fragment is shown, and a single-item scan with automatic add turned off opens the movement
     * form pre-filled from that item; otherwise the edit fragment is shown. Multi-item scans, or
     * single items with automatic add on, stop at the read-only fragment.
     */
    public void openMovementFromItems(DTReconocimiento reconocimientoData, ArrayList<DTReconocimientoItem> items) {
        int parseIdx = 0;
        hideProgressDialog();
        SharedPreferences sharedPref = ActivityAgregarReconocimiento.this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        int decimalSeparatorFormat = sharedPref.getInt("DecSepFormatoOptions", FinanzasUtil.detectDefaultDecimalSeparator());
        boolean hiddenSevere = false;
        // Uses the same price check as processRecognizedBlocks, here on each item's price text
        // instead of the raw blocks.
        for(DTReconocimientoItem item : items){
            String text = FinanzasUtil.parseDecimalText(decimalSeparatorFormat, item.getItemPrecio());

            if(!text.matches("\\d+(?:[\\.,]\\d+)?")){
                hiddenSevere = true;
                break;
            }
        }

        if(!hiddenSevere){
            hideProgressDialog();
            Fragment fragment = MostrarFragmentFactory.createMostrarFragment(viewModel.reconocimientoId);
            showFragment(fragment, "FragmentMostrarReconocimiento");

            // The "automaticAddScan" preference defaults to false, so by default a single-item
            // scan opens the movement form.
            boolean automaticAdd = sharedPref.getBoolean("automaticAddScan", false);

            if(items.size() == 1){
                if(!automaticAdd){
                    DTReconocimientoItem item = items.get(parseIdx);
                    Intent intent = new Intent(ActivityAgregarReconocimiento.this, ActivityAgregarMovimiento.class);
                    intent.putExtra("ModoWidget", (viewModel.fromWidget));
                    intent.putExtra("ARG_SCAN_TRN_CUENTAID", reconocimientoData.getReconocimientoCuentaId());
                    // A subcategory id of 0 means none was matched, so the default subcategory is
                    // assigned and written back to the item before it is passed on.
                    if(item.getSubcategoriaid() == 0){
                        DTSubCategoria subcat = FinanzasUtil.getDefaultSubCategoria(ActivityAgregarReconocimiento.this);
                        item.setSubcategoriaid(subcat.getSubCategoriaId());
                    }

                    intent.putExtra("ARG_SCAN_TRN_SUBCATEGORIAID", item.getSubcategoriaid());
                    intent.putExtra("ARG_SCAN_TRN_DESC", item.getItemTexto());
                    // parseItemPrice fills the item's numeric price, which is sent as the amount.
                    // The item date is preferred over the recognition date.
                    RecognitionHelper.parseItemPrice(item, sharedPref.getInt("DecSepFormatoOptions", FinanzasUtil.detectDefaultDecimalSeparator()), null);
                    intent.putExtra("ARG_SCAN_TRN_IMPORTE", String.valueOf(item.getPrecio()));
                    if(item.getItemReconocimientoDate() != null){
                        intent.putExtra("ARG_SCAN_TRN_FECHA", DateUtils.formatDate(item.getItemReconocimientoDate()));
                    }else{
                        intent.putExtra("ARG_SCAN_TRN_FECHA", DateUtils.formatDate(reconocimientoData.getReconocimientoFecha()));
                    }
                    intent.putExtra("ARG_SCAN_TRN_PATH", reconocimientoData.getReconocimientoTicket());
                    intent.putExtra("ARG_SCAN_TRN_ITEMREC", item.getItemId());
                    // Uses captureLauncher, so saving the movement with RESULT_OK finishes this
                    // activity too.
                    captureLauncher.launch(intent);
                }
            }
        }else{
            // Posted to the UI thread because this method can be reached from background
            // callbacks.
            runOnUiThread(() -> showFragment(EditarFragmentFactory.createEditarFragment(viewModel.reconocimientoId), "FragmentEditarReconocimiento"));
        }
    }

    /**
     * Removes the recognition whose id is in the ViewModel, both locally and, for premium users
     * with a Firestore id, remotely, and stamps "lastUpdateReconocimiento". removeExpensesCreated
     * also deletes movements made from it. isDelete refreshes the widget and closes the activity;
     * the processing methods call it with false to replace an earlier scan and stay open.
     */
    public void saveRecognition(boolean removeExpensesCreated, boolean isDelete){
        DTReconocimiento reconocimientoData = database.getReconocimientoDao().findById(viewModel.reconocimientoId);

        // Items and reconciliation rows are loaded before the local delete, because the remote
        // removal needs their ids after the local rows are gone.
        ArrayList itemsTemp = database.getReconocimientoDao2().getItemsByMovimiento(reconocimientoData.getReconocimientoId());
        ArrayList itemsEtiqueta = database.getReconciliationDao().getByReconocimientoId(reconocimientoData.getReconocimientoId());

        // The local delete runs first and does not wait for the remote result, which is only
        // logged.
        RecognitionHelper.removeRecognition(this, reconocimientoData.getReconocimientoId(), removeExpensesCreated, itemsTemp);

        if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)){
            ReconocimientoRemoteDelete.removeRemote(viewModel.fsUserId, reconocimientoData.getReconocimientoFSId(), itemsTemp, itemsEtiqueta, removeExpensesCreated,  new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.w("LOGTEST", "Se completo getting documents.", task.getException());
                    } else {
                        Log.w("LOGTEST", "Error getting documents.", task.getException());
                    }
                }
            });
            // The last-update stamp lets other devices see that recognitions changed, and it is
            // written right after the remote removal is requested.
            FirestoreDocumentLoader.stampLastUpdate(viewModel.fsUserId, "lastUpdateReconocimiento", DateUtils.now());
            if(isDelete){
                FinanzasUtil.sendWidgetUpdate(this);
                finish();
            }
        }else if(isDelete){
            FinanzasUtil.sendWidgetUpdate(this);
            finish();
        }
    }

    /**
     * Splits every ML Kit block into line blocks, keeps them in the ViewModel for parseTicketText
     * to locate item boxes, and joins their simple prints into one text with ";" after each line.
     * That text and the bitmap go to SubCategoriesObserver once the subcategory list is loaded. A
     * null bitmap is passed when smart scan is off or out of credits.
     */
    public void sendBlocksForTranslation(Bitmap bitmap){
        List<Text.TextBlock> blocks = viewModel.textBlocks;
        String text = "";
        ArrayList<DTBlock> bloques = new ArrayList<>();
        for(int i = 0; i < blocks.size(); i ++){
            DTBlock bloqueDataTemp = new DTBlock();
            bloqueDataTemp.setBloqueId(i);
            bloqueDataTemp.setText(blocks.get(i).getText());
            bloqueDataTemp.setTop(blocks.get(i).getBoundingBox().top);
            bloqueDataTemp.setBottom(blocks.get(i).getBoundingBox().bottom);
            bloqueDataTemp.setLeft(blocks.get(i).getBoundingBox().left);
            bloqueDataTemp.setRight(blocks.get(i).getBoundingBox().right);

            // Line ids copy the block index, so several lines can share one id.
            ArrayList<DTBlock> lineDataList = RecognitionHelper.splitBlockLines(bloqueDataTemp);
            for (DTBlock lineData : lineDataList){
                // The text grows by one printBlockSimple entry plus ";" for each line, in block
                // order.
                text = new StringBuilder(text).append(lineData.printBlockSimple()).append(";").toString();
                bloques.add(lineData);
            }
        }

        // Stored before the observer is attached, so anything the observer triggers can read the
        // block positions.
        viewModel.recognizedBlocks = bloques;

        // The LiveData is fetched again and stored on the CategoryManager on each call. It is
        // observed with this activity as lifecycle owner, so delivery stops when the activity is
        // destroyed.
        CategoryManager categoryManager = auxViewModel.categoryManager;
        (categoryManager.subCategories = categoryManager.subCategoryDao.getAllLive()).observe(ActivityAgregarReconocimiento.this, new SubCategoriesObserver(ActivityAgregarReconocimiento.this, bitmap, text));
    }

    /**
     * Hides the scanning overlay and dismisses the progress dialog. It expects runTextRecognition
     * to have created viewModel.progressDialog. The overlay is hidden on the UI thread, while
     * dismiss runs on the calling thread.
     */
    public void hideProgressDialog(){
        ActivityAgregarReconocimiento.this.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        View parentLayout = findViewById(R.id.overlaycontainer);
                        parentLayout.setVisibility(View.GONE);
                    }
                });
        viewModel.progressDialog.dismiss();
    }

    /**
     * Replaces the recognition's items with the given list, marks the recognition as having items,
     * syncs the change for premium users with a Firestore id, and ends in openMovementFromItems on
     * every path.
     */
    public void saveRecognizedItems(DTReconocimiento reconocimientoData, ArrayList<DTReconocimientoItem> item){
        int dataId = reconocimientoData.getReconocimientoId();
        // Existing items are read before saveLocalItems writes the new ones, so the remote removal
        // below targets only the old items.
        ArrayList itemsTemp = FinanzasDataBase.getDatabase(this).getReconocimientoDao2().getItemsByReconocimiento(dataId);
        ReconocimientoRemoteDelete.saveLocalItems(this, reconocimientoData, item);

        reconocimientoData.setItemsProductos(item);
        reconocimientoData.setReconocimientoTieneItems(true);

        // Remote removal of old items and upload of new ones are both started without waiting; the
        // numbers passed to the listeners are carried as given.
        if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)){
            String fsUserId = viewModel.fsUserId;
            ReconocimientoRemoteDelete.removeItems(fsUserId, reconocimientoData.getReconocimientoFSId(), itemsTemp, new SyncCompleteListener(7));
            ReconocimientoRemoteDelete.syncItems(ActivityAgregarReconocimiento.this, fsUserId, reconocimientoData, item, new BatchCompleteListener(1));

            openMovementFromItems(reconocimientoData, item);
        }else{
            openMovementFromItems(reconocimientoData, item);
        }
    }

    /**
     * Mode 2 opens the crop editor, whose result comes back here as mode 4. Modes 4 and 5 both
     * decode the image and run text recognition. Any other mode only records the Uri. The Uri is
     * stored first so startImageCrop can read it from the ViewModel.
     */
    public void processImageUri(Uri uri, int mode){
        try {
            viewModel.cropSourceUri = uri;

            if(mode == 2){//abrir editor de imagenes
                startImageCrop();
            }else if(mode == 4 || mode == 5){
                // Decoding and recognition errors are printed and the activity stays open.
                Bitmap rotatedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                runTextRecognition(rotatedBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the camera result from launchCamera. On success it names the ticket file with a
     * timestamp, counts the scan, copies the photo into the app's Tickets directory, optionally
     * uploads it, shows it as the overlay background and starts processing. A cancelled capture
     * finishes the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = viewModel.cameraUri;
                // The destination directory is resolved before the file name, and the file path
                // combines both.
                String destino = AdjuntoPathResolver.resolveDirectory(getApplicationContext(), "Tickets");

                Date currentTimeWithMs = Calendar.getInstance().getTime();
                // The pattern gives "ticket_" followed by year, month, day, hour, minute, second
                // and a two-digit millisecond field, so two shots in the same second usually get
                // different names.
                SimpleDateFormat DateFor = new SimpleDateFormat("yyyyMMddHHmmssSS");
                String stringDate = DateFor.format(currentTimeWithMs);
                String fileName = "ticket_" + stringDate;

                viewModel.ticketName = fileName;
                // Every photo taken counts as a scan; free users may scan while the count is at most 5.
                SharedPreferences scanPrefs = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                scanPrefs.edit().putInt("TicketScanCount", scanPrefs.getInt("TicketScanCount", 0) + 1).apply();
                // The upload below depends on this flag, so a photo that failed to copy is not
                // uploaded.
                boolean ticketCopied = false;
                try {
                    FinanzasUtil.copyUriToFile(new File(destino + File.separator + viewModel.ticketName), uri, this);
                    ticketCopied = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityAgregarReconocimiento.this, getResources().getString(R.string.problem_generating_scan), Toast.LENGTH_SHORT).show();
                }

                // La subida solo se hace si el ticket se copio localmente
                if(ticketCopied && AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)){
                    // The storage upload goes straight from the camera Uri, not from the copied
                    // file.
                    StorageTransfer.upload(2, viewModel.fsUserId, uri, viewModel.ticketName,
                            new UploadSuccessListener(), new UploadFailureListener(),
                            new UploadProgressListener(0));
                }

                try {
                    // A failure here only affects the overlay background; recognition still
                    // continues below.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), viewModel.cameraUri);

                    // Crear un Drawable a partir del Bitmap
                    Drawable drawable = new BitmapDrawable(getResources(), bitmap);

                    // Obtener una referencia al contenedor
                    View layout = findViewById(R.id.overlaycontainer);

                    // Establecer el Drawable como el fondo del contenedor
                    layout.setBackground(drawable);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityAgregarReconocimiento.this, "Error al cargar la imagen", Toast.LENGTH_SHORT).show();
                }

                // Smart scan with at least one credit uses mode 5 (direct recognition). With no
                // credits, or with smart scan off, the crop preference chooses the editor (2) or
                // direct recognition (4). The credit count here is the one read in onCreate.
                ReconocimientoViewModel viewModel = this.viewModel;
                if(viewModel.useSmartScan){
                    if(viewModel.scanCredits > 0){//me quedan creditos
                        processImageUri(viewModel.cameraUri, 5);//IA
                    }else{//aviso al usuario que no le quedan creditos
                        Toast.makeText(ActivityAgregarReconocimiento.this, R.string.credits_not_enough, Toast.LENGTH_SHORT).show();
                        if(this.viewModel.openCrop){
                            processImageUri(this.viewModel.cameraUri, 2);
                        }else{
                            processImageUri(this.viewModel.cameraUri, 4);
                        }
                    }
                }else{
                    if(viewModel.openCrop){
                        processImageUri(this.viewModel.cameraUri, 2);
                    }else{
                        processImageUri(this.viewModel.cameraUri, 4);
                    }
                }
            } else {
                // Cancelling the camera ends the activity, since nothing else is shown in capture
                // mode.
                finish();
            }
        }
    }

    /**
     * Fragments are added to the back stack by showFragment, so Back first removes the top
     * fragment and only leaves the activity when the stack is empty.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int backStackEntryCount = fm.getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            Log.d("LOGMISFINANZAS", "popping backstack");
            fm.popBackStack();
        } else {
            Log.d("LOGMISFINANZAS", "nothing on backstack, calling super");
            super.onBackPressed();
        }
    }

    /**
     * Reads the launch mode from "ModoActivity" (default 2): 1 starts a camera scan, 2 opens an
     * existing recognition for editing, 3 shows one read-only. Both activity-result launchers are
     * registered here, during creation, as the Activity Result API requires. The ViewModels and
     * database are set up before the mode is handled because the camera path and the fragments
     * depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before setContentView and before the mode check, because mode 1 may use it right
        // away.
        permissionsRequester = new MultiplePermissionsRequester(this, PermissionHelper.getPermissions());
        setContentView(R.layout.activity_agregar_reconocimiento);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        final SharedPreferences sharedPref = ActivityAgregarReconocimiento.this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        // Both ViewModels are scoped to this activity, so the state in them survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ReconocimientoViewModel.class);
        auxViewModel = new ViewModelProvider(this).get(AuxViewModel.class);
        database = FinanzasDataBase.getDatabase(this);
        Intent intent = getIntent();

        ReconocimientoViewModel viewModel = this.viewModel;
        // The mode and widget flag come from the launching intent; the scan settings come from
        // preferences, with crop and smart scan on by default.
        viewModel.mode = intent.getIntExtra("ModoActivity", 2);
        viewModel.fromWidget = intent.getBooleanExtra("ModoWidget", false);
        viewModel.fsUserId = sharedPref.getString("fsUserId", "");
        viewModel.openCrop = sharedPref.getBoolean("REC_CONF_OPEN_CROP", true);
        viewModel.useSmartScan = sharedPref.getBoolean("useSmartScan", true);
        // The balance is read before refillScanCredits runs further down, so a refill made during
        // this launch is not reflected in viewModel.scanCredits.
        viewModel.scanCredits = getScanCredits(sharedPref, AccessChecker.isPremium());

        // A movement saved from a scanned item ends the scan.
        captureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                finish();
            }
        });

        // Mode 1 is gated: premium users always pass, and free users pass while TicketScanCount is
        // at most 5. Otherwise an analytics event is logged and the activity closes.
        if(viewModel.mode == 1){
            boolean isPremium = AccessChecker.isPremium();
            int ticketScanCount = ActivityAgregarReconocimiento.this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).getInt("TicketScanCount", 0);
            if(isPremium || ticketScanCount <= 5){
                // The camera opens immediately when the requester's check passes; otherwise the
                // permissions are requested with launchCamera as the callback.
                if (permissionsRequester.d()) {
                    launchCamera();
                } else {
                    PermissionHelper.requestPermissions(this, permissionsRequester, this::launchCamera);
                }
            }else{
                AnalyticsLogger.logEvent(this, "add_new_scanning");
                finish();
            }
        }else{
            // The scanning sweep line is hidden in the edit and show modes, where no scan runs.
            ImageView imageView = findViewById(R.id.barLine);
            imageView.setVisibility(View.GONE);
            int mode = viewModel.mode;
            Fragment fragment = null;
            String tag = "";
            // Modes 2 and 3 read "ReconocimientoId" into the ViewModel before creating the
            // fragment, since the fragments and saveRecognition use that id. Other values show
            // nothing.
            if(mode == 2){
                viewModel.reconocimientoId = intent.getIntExtra("ReconocimientoId", 0);
                tag = "FragmentEditarReconocimiento";
                fragment = EditarFragmentFactory.createEditarFragment(viewModel.reconocimientoId);
                showFragment(fragment, tag);
            }else if(mode == 3){
                viewModel.reconocimientoId = intent.getIntExtra("ReconocimientoId", 0);
                tag = "FragmentMostrarReconocimiento";
                fragment = MostrarFragmentFactory.createMostrarFragment(viewModel.reconocimientoId);
                showFragment(fragment, tag);
            }
        }

        // Runs on every launch in every mode; for free users it does nothing.
        refillScanCredits(sharedPref, AccessChecker.isPremium());

        FinanzasUtil.applyStatusBarTheme(R.color.black,
                R.color.black, getWindow(), getSupportActionBar(), getApplicationContext());

        // Registered last in onCreate, still during creation. Its results feed back into
        // processImageUri as mode 4.
        cropLauncher = registerForActivityResult(new CropImageContract(), result -> {
            if (result.isSuccessful()) {
                processImageUri(result.getUriContent(), 4);
            } else {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates only when the menu has no visible items, so a menu that already has entries is
        // not inflated twice.
        if(!menu.hasVisibleItems()){
            inflater.inflate(R.menu.menu, menu);
        }
        return true;
    }

    /**
     * Opens the cropper on the Uri stored by processImageUri. The result arrives in cropLauncher.
     */
    public void startImageCrop(){
        CropImageOptions cropOptions = new CropImageOptions();
        // Two cropper option flags are set as given before launch.
        cropOptions.b = false;
        cropOptions.c = true;

        CropImageContractOptions cropInput = new CropImageContractOptions(viewModel.cropSourceUri, cropOptions);
        cropLauncher.launch(cropInput);
    }

    /**
     * Shows the sweep animation and a non-cancellable progress dialog, then runs ML Kit Latin text
     * recognition asynchronously. No text at all closes the activity after a toast. Found blocks
     * go to sendBlocksForTranslation, with the bitmap only when smart scan is on and credits
     * remain. A recognition failure only hides the dialog and shows a toast.
     */
    public void runTextRecognition(Bitmap bitmap) {
        // Rotation 0 is passed, so the bitmap is read in its stored orientation.
        InputImage image = InputImage.fromBitmap(bitmap, 0);

        String progressDialogTitle = getString(R.string.process_title);
        String progressDialogMessage = getString(R.string.process_message);

        View targetElement = findViewById(R.id.barLine);// Obtener la imagen o la capa elevada
        // Crear y configurar un ObjectAnimator para el efecto de barrido
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetElement, "translationY", -targetElement.getHeight()/2, targetElement.getHeight());
        animator.setDuration(2000); // Duración de la animación en milisegundos
        animator.setRepeatCount(ValueAnimator.INFINITE); // Establecer el número de repeticiones de la animación
        animator.setRepeatMode(ValueAnimator.REVERSE); // Establecer el modo de repetición
        animator.start(); // Iniciar la animación

        // The dialog is kept in the ViewModel so hideProgressDialog can dismiss it from any later
        // step.
        viewModel.progressDialog = new ProgressDialog(ActivityAgregarReconocimiento.this);
        viewModel.progressDialog.setTitle(progressDialogTitle);
        viewModel.progressDialog.setMessage(progressDialogMessage);
        // Not cancellable, so the user cannot dismiss it while processing; every outcome must call
        // hideProgressDialog.
        viewModel.progressDialog.setCancelable(false);
        viewModel.progressDialog.show();

        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                .process(image)
                .addOnSuccessListener(
                        new OnSuccessListener() {
                            @Override
                            public void onSuccess(Object visionText) {
                                // Zero blocks is handled here so the processing methods can read
                                // the first block without a check.
                                if(((Text)visionText).getTextBlocks().size() == 0){
                                    hideProgressDialog();
                                    Toast.makeText(ActivityAgregarReconocimiento.this, R.string.no_text_found, Toast.LENGTH_SHORT).show();
                                    ActivityAgregarReconocimiento.this.finish();
                                }else{
                                    List<Text.TextBlock> blocks = ((Text) visionText).getTextBlocks();
                                    viewModel.textBlocks = blocks;
                                    // The credit check here mirrors the one in onActivityResult,
                                    // using the balance read in onCreate.
                                    if(viewModel.useSmartScan && viewModel.scanCredits > 0){
                                        sendBlocksForTranslation(bitmap);
                                    }else{
                                        sendBlocksForTranslation(null);
                                    }
                                }
                            }})
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Unlike the empty-text case, a failure keeps the activity open
                                // after the toast.
                                hideProgressDialog();
                                Toast.makeText(ActivityAgregarReconocimiento.this,
                                        R.string.text_recognition_failed,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * Adds the fragment on top of fragment_container instead of replacing it, and records the
     * transaction on the back stack so onBackPressed can pop it. The commit is asynchronous.
     */
    public void showFragment(Fragment fragment, String tag){
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /** A receipt date as the scan gives it: yyyy-MM-dd, dd/MM/yyyy or dd-MM-yyyy. */
    public static Date parseTicketDate(String value) throws ParseException {
        // A leading four digits and a dash selects the year-first pattern, otherwise a slash
        // selects day/month/year, otherwise day-month-year. The matching is done on the untrimmed
        // value, and the parse on the trimmed value.
        String pattern = value.matches("\\d{4}-.*") ? "yyyy-MM-dd" : value.contains("/") ? "dd/MM/yyyy" : "dd-MM-yyyy";
        return new SimpleDateFormat(pattern).parse(value.trim());
    }

    /**
     * Builds a recognition from delimited text, one item per line. Fields are item text,
     * subcategory name, price and an optional date, separated by ";" or ",". It consumes one scan
     * credit, replaces any earlier recognition from this session, stores a product row and a price
     * row for each item, syncs for premium users, and passes the items to saveRecognizedItems.
     */
    public void parseTicketText(String result) {
        final SharedPreferences sharedPref = ActivityAgregarReconocimiento.this.getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);

        // A credit is taken as soon as parsing starts, even if no line turns into an item; a
        // balance of 0 stays at 0.
        int scanCredits = getScanCredits(sharedPref, AccessChecker.isPremium());
        if(scanCredits > 0){
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("purchaseScansCredits", scanCredits - 1);
            editor.apply();
        }

        DTReconocimiento reconocimientoData = new DTReconocimiento();
        // The list-match flag is set to true up front, since every item here carries its own
        // price.
        reconocimientoData.setReconocimientoCoincidenListas(true);
        reconocimientoData.setReconocimientoTicket(viewModel.ticketName);
        reconocimientoData.setReconocimientoFecha(Calendar.getInstance().getTime());
        reconocimientoData.setReconocimientoFechaTicket(Calendar.getInstance().getTime());
        reconocimientoData.setTieneMovimientosCreados(false);
        // Same account selection as processRecognizedBlocks: the first selected account and its
        // Firestore id.
        int cuentaId = ((ContextoAplicacion)getApplication()).getSelectedAccountIds()[0];
        String cuentaFSId = database.getCuentaDao().getDtById(cuentaId).getCuentaFSId();
        reconocimientoData.setReconocimientoCuentaId(cuentaId);
        reconocimientoData.setReconocimientoCuentaFSId(cuentaFSId);
        reconocimientoData.setReconocimientoFechaActualizado(DateUtils.now());

        // Deletes the previous recognition of this session, with its created expenses, before the
        // new one is inserted.
        if(viewModel.reconocimientoId != 0){
            saveRecognition(true, false);
        }

        long reconocimientoId = database.getReconocimientoDao().insert(new ReceiptRecognition(reconocimientoData));
        reconocimientoData.setReconocimientoId((int) reconocimientoId);
        viewModel.reconocimientoId = (int) reconocimientoId;

        // Line boxes from sendBlocksForTranslation are used to place each item on the photo,
        // shifted by the ViewModel offsets.
        ArrayList<DTBlock> bloquesList = viewModel.recognizedBlocks;
        float offSetX = viewModel.offsetX;
        float offSetY = viewModel.offsetY;

        ArrayList<DTReconocimientoItem> items = new ArrayList<>();
        // Splitting on "\n" alone leaves any "\r" attached to the last field of each line.
        String[] lines = result.split("\n");
        int countLine = 0;
        Date lastDate = null;
        for(String line : lines){
            countLine++;
            // Any line containing ";" is accepted. Comma-only lines must look like data: with four
            // or more fields, the third must have a digit and be under 20 characters, or the
            // fourth must have a digit, be under 20 characters and contain "-" or "/". With
            // exactly three fields, the third must have a digit and be under 20 characters.
            if(line.contains(";") || line.contains(",")){
                boolean lineAdd = false;
                if(line.contains(";")){
                    lineAdd = true;
                }else{
                    if(!line.contains(";") && line.contains(",")){
                        String[] values = line.split(",");
                        // Example: "Bread,Food,2.50,extra" passes on its third field "2.50".
                        // "a,b,c" fails because "c" has no digit.
                        if(values.length > 3){
                            String value1 = values[2];
                            String value2 = values[3];
                            if(((RecognitionHelper.containsDigit(value1) && (value1.length() < 20))) || (RecognitionHelper.containsDigit(value2) && (value2.length() < 20) && (value2.contains("-") || (value2.contains("/"))))){
                                lineAdd = true;
                            }
                        }else{
                            if(values.length > 2){
                                String value2 = values[2];
                                if(((RecognitionHelper.containsDigit(value2) && (value2.length() < 20)))){
                                    lineAdd = true;
                                }
                            }
                        }
                    }
                }

                // The first two lines are skipped unless they contain a digit, so header lines are
                // dropped while a data line at the top is kept.
                if((countLine != 1 && countLine != 2) || (RecognitionHelper.containsDigit(line))){
                    if(lineAdd){
                        // ";" is preferred as separator. If it yields fewer than two fields, the
                        // line is split on "," instead.
                        String[] values = line.split(";");

                        // A comma-separated line that has a ";" only inside a field is therefore
                        // still read with the ";" split.
                        if(values.length < 2){
                            values = line.split(",");
                        }

                        DTReconocimientoItem item = new DTReconocimientoItem();

                        item.setItemReconocimientoId(reconocimientoData.getReconocimientoId());
                        // Quotes are stripped from each field. Three or more fields give text,
                        // subcategory and price; exactly two give text and price with no
                        // subcategory. A single field leaves the item without text and price, but
                        // it is still added.
                        if(values.length >= 3){
                            item.setItemTexto(values[0].replaceAll("'", "").replaceAll("['\"]", ""));
                            item.setSubcategorianombre(values[1].replaceAll("'", "").replaceAll("['\"]", ""));

                            // An exact name match is tried first; otherwise findBestSubCategory
                            // picks a close subcategory, and if that finds none the item keeps no
                            // subcategory.
                            DTSubCategoria subCategoria = database.getSubCategoriaDao().getByName(item.getSubcategorianombre());

                            if(subCategoria != null){
                                item.setSubCategoriaData(subCategoria);
                            }else{
                                subCategoria = ExpenseUtils.findBestSubCategory(database, item.getSubcategorianombre());
                                if(subCategoria != null){
                                    item.setSubCategoriaData(subCategoria);
                                }
                            }

                            String value = values[2].replaceAll("'", "").replaceAll("['\"]", "");

                            // A price containing a backslash or a dash is stored as "0".
                            if(value.contains("\\") || value.contains("-")){
                                item.setItemPrecio("0");
                            }else{
                                item.setItemPrecio(value);
                            }

                            // A fourth field is read as the item date. If it fails to parse, the
                            // current time is used.
                            if(values.length > 3 ){
                                value = values[3].replaceAll("'", "").replaceAll("['\"]", "");

                                Date date = null;
                                try {
                                    date = parseTicketDate(value);
                                } catch (Exception e) {
                                    date = Calendar.getInstance().getTime();
                                }

                                // Once two item dates differ, the recognition is flagged as having
                                // items on different dates; the first date seen is the reference.
                                if(date != null){
                                    item.setItemReconocimientoDate(date);
                                    if(lastDate == null){
                                        lastDate = date;
                                    }else{
                                        if(date.compareTo(lastDate) != 0){
                                            reconocimientoData.setReconocimientoItemsFechasDistintas(true);
                                        }
                                    }
                                }
                            }
                        }else{
                            if(values.length == 2){
                                item.setItemTexto(values[0].replaceAll("'", "").replaceAll("['\"]", ""));
                                item.setItemPrecio(values[1].replaceAll("'", "").replaceAll("['\"]", ""));
                            }
                        }
                        // The box comes from the first line block whose text contains the item
                        // text. Items without a match keep their default box values.
                        if(bloquesList != null && bloquesList.size() > 0){
                            DTBlock bloqueData = null;
                            String textItem = item.getItemTexto();
                            for (DTBlock DTBlock : bloquesList) {
                                String text = DTBlock.getText();
                                if(text != null && (textItem != null && text.contains(textItem))){
                                    bloqueData = DTBlock;
                                    break;
                                }
                            }
                            if(bloqueData != null){
                                item.setItemBoxTop(bloqueData.getTop() + (int)offSetY);
                                item.setItemBoxBottom(bloqueData.getBottom() + (int)offSetY);
                                item.setItemBoxLeft(bloqueData.getLeft() + (int)offSetX);
                                item.setItemBoxRight(bloqueData.getRight() + (int)offSetX);
                            }
                        }
                        items.add(item);
                    }
                }
            }
        }

        // The item count is set from the parsed items before the product and price rows are built.
        reconocimientoData.setReconocimientoCantItems(items.size());

        DTItemsRec bloquesLists = new DTItemsRec();
        ArrayList<DTReconocimientoItem> bloquesProductos = new ArrayList<>();
        ArrayList<DTReconocimientoItem> bloquesPrecios = new ArrayList<>();

        ReconciliationDao etiquetaDao = FinanzasDataBase.getDatabase(this).getReconciliationDao();

        // Each parsed item becomes two ItemTemp rows, first the product then the price. Their ids
        // go to the matching product and price items, which keeps the pairs linked by position in
        // the two lists.
        for(DTReconocimientoItem item : items){
            ItemTemp etiqueta = new ItemTemp();
            etiqueta.texto = item.getItemTexto();
            etiqueta.boxTop = item.getItemBoxTop();
            etiqueta.boxBottom = item.getItemBoxBottom();
            etiqueta.boxLeft = item.getItemBoxLeft();
            etiqueta.boxRight = item.getItemBoxRight();
            etiqueta.productoOPrecio = true;
            etiqueta.subcategoriaId = item.getItemReconocimientoSubcategoriaId();
            etiqueta.reconocimientoId = item.getItemReconocimientoId();
            etiqueta.date = item.getItemReconocimientoDate();

            // The same ItemTemp object is inserted twice: the first insert stores the product
            // text, then the flag and text are switched to the price before the second insert.
            int etiquetaId = (int) etiquetaDao.insert(etiqueta);
            etiqueta.productoOPrecio = false;
            etiqueta.texto = item.getItemPrecio();
            int etiquetaRId = (int) etiquetaDao.insert(etiqueta);

            DTReconocimientoItem itemProd = new DTReconocimientoItem();
            itemProd.setItemBoxTop(item.getItemBoxTop());
            itemProd.setItemBoxBottom(item.getItemBoxBottom());
            itemProd.setItemBoxLeft(item.getItemBoxLeft());
            itemProd.setItemBoxRight(item.getItemBoxRight());
            itemProd.setItemSubcategoriaId(item.getItemReconocimientoSubcategoriaId());
            itemProd.setItemReconocimientoId(item.getItemReconocimientoId());
            itemProd.setItemTempProductoOPrecio(true);
            itemProd.setItemTexto(item.getItemTexto());
            itemProd.setItemReconocimientoDate(item.getItemReconocimientoDate());
            itemProd.setItemId(etiquetaId);

            bloquesProductos.add(itemProd);

            DTReconocimientoItem itemPrecio = new DTReconocimientoItem();
            itemPrecio.setItemBoxTop(item.getItemBoxTop());
            itemPrecio.setItemBoxBottom(item.getItemBoxBottom());
            itemPrecio.setItemBoxLeft(item.getItemBoxLeft());
            itemPrecio.setItemBoxRight(item.getItemBoxRight());
            itemPrecio.setItemSubcategoriaId(item.getItemReconocimientoSubcategoriaId());
            itemPrecio.setItemReconocimientoId(item.getItemReconocimientoId());
            itemPrecio.setItemTempProductoOPrecio(false);
            itemPrecio.setItemTexto(item.getItemPrecio());
            itemPrecio.setItemReconocimientoDate(item.getItemReconocimientoDate());
            itemPrecio.setItemId(etiquetaRId);

            bloquesPrecios.add(itemPrecio);
        }

        bloquesLists.setItemPrecios(bloquesPrecios);
        bloquesLists.setItemProductos(bloquesProductos);

        reconocimientoData.setItemsProductos(bloquesLists.getItemProductos());
        reconocimientoData.setItemsPrecios(bloquesLists.getItemPrecios());

        // The recognition with its product and price items is synced before saveRecognizedItems
        // runs its own item sync below.
        if(AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.fsUserId)){
            ReconocimientoRemoteDelete.syncRecognition(ActivityAgregarReconocimiento.this, viewModel.fsUserId, reconocimientoData, new BatchCommitListener(0));
        }

        // The parsed items, not the product and price copies, go on, so openMovementFromItems
        // checks prices through getItemPrecio.
        saveRecognizedItems(reconocimientoData, items);
    }
}
