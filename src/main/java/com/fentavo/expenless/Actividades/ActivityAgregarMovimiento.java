/*
 * Lets the user enter, edit, copy or bring forward a single or scheduled money movement, and
 * stores it locally and, for premium users with a Firestore user id, in Firestore and Firebase
 * Storage. onCreate picks viewModel.modo from the intent (2 from ParamMovimiento, 4 from
 * MovimientoProgramadoId, 6 from MovimientoACopiarId and then 1, 7 from
 * MovimientoProgramadoAdelantarId, 3 from VengoDeAgregarMovProg, otherwise 1), fills the form and
 * wires the listeners. Dialog callbacks write into the shared MovimientoViewModel and repaint the
 * form. saveMovimiento then saves through an Rx pipeline, a SaveRunnable thread or exclusion
 * records for mode 7.
 */
package com.fentavo.expenless.Actividades;

import access.AccessChecker;
import scheduled.MovementQuery;


import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.fentavo.expenless.R;
import com.fentavo.expenless.Auxiliares.ContextoAplicacion;
import com.fentavo.expenless.Auxiliares.FinanzasDataBase;
import com.fentavo.expenless.TiposDatos.DTAdjunto;
import com.fentavo.expenless.TiposDatos.DTCategoria;
import com.fentavo.expenless.TiposDatos.DTCuenta;
import com.fentavo.expenless.TiposDatos.DTEtiqueta;
import com.fentavo.expenless.TiposDatos.DTMPExclusion;
import com.fentavo.expenless.TiposDatos.DTMovimiento;
import com.fentavo.expenless.TiposDatos.DTReconocimientoItem;
import com.fentavo.expenless.TiposDatos.DTSubCategoria;
import com.maltaisn.calcdialog.CalcDialog;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import exclusions.ExclusionFactory;
import app.files.AdjuntoPathResolver;
import analytics.AnalyticsLogger;
import app.helpers.PermissionHelper;

import app.adapters.AttachmentsAdapter;
import app.finance.dao.ExclusionDao;
import app.finance.dao.ExclusionEntity;
import app.movements.StorageTransfer;
import app.sync.MovimientoRepo;
import utils.ContentUriResolver;
import app.util.DateUtils;
import app.util.FinanzasUtil;

import listeners.AccountObserver;
import listeners.AttachmentDownloadFailure;
import listeners.AttachmentDownloadSuccess;
import listeners.BatchCompleteListener;
import listeners.DeleteFailureListener;
import listeners.DeleteSuccessListener;
import listeners.MovimientoLoader;
import listeners.MovimientoSaveCallable;
import listeners.MovimientoSaveConsumer;
import listeners.ProgramadoInsertAdapter;
import listeners.SaveRunnable;
import listeners.SyncCallback;
import listeners.UploadFailureListener;
import listeners.UploadProgressListener;
import listeners.UploadSuccessListener;

import com.fentavo.expenless.Dialogos.DFSeleccionarEtiqueta;

import dialogs.ConfirmDialog;
import dialogs.ConfirmOptionDialog;
import dialogs.CuentaPickerDialog;
import dialogs.OpcionesDialog;
import dialogs.SimpleChoiceDialog;
import dialogs.TipoPickerDialog;

import viewmodels.MovimientoViewModel;
import viewmodels.SharedMovimientoViewModel;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ActivityAgregarMovimiento extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, ConfirmOptionDialog.ConfirmOptionListener, CuentaPickerDialog.CuentaPickerListener, TipoPickerDialog.TipoPickerListener, SimpleChoiceDialog.SimpleChoiceListener, CalcDialog.CalcDialogCallback, ConfirmDialog.ConfirmDialogListener, OpcionesDialog.OpcionesDialogListener, DFSeleccionarEtiqueta.NoticeDialogListener {
    public static final int ZERO = 0;
    public ConstraintLayout layoutFecha;
    public ChipGroup chipGroupFecha;
    public EditText etNombre;
    public EditText etImporte;
    public RelativeLayout layoutCategoria;
    public TextView tvFecha;
    public TextView tvHora;
    public ImageView ivHora;
    public EditText etCuenta ;
    public TextView tvLabel1 ;
    public TextView tvLabel2 ;
    public TextView tvLabel3 ;
    public TextView tvRecurrenceHint;
    public TextView tvTipo;
    public TextView tvPendiente;
    public EditText etSubcategoria;
    public TextView tvCuenta;
    public Switch switchPendiente;
    public Chip chipHoy;
    public Chip chipAyer ;
    public Chip chipOtroDia ;
    public CardView cardCategoria;
    public CardView cardCuenta;
    public ChipGroup chipGroupFrecuencia;
    public ChipGroup chipGroupEtiquetas;
    public Chip chipDiario;
    public Chip chipBiweekly;
    public Chip chipMonthly;
    public Chip chipQuarterly;
    public Chip chipSemiannual;
    public Chip chipAnnual;
    public Chip chipBimonthly;
    public Chip chipWeekly;
    public CheckBox checkRecurring;
    public EditText etCantRepeticiones;
    public RecyclerView rvAttachments;
    public RecyclerView rvTickets;
    public MovimientoViewModel viewModel;
    public SharedMovimientoViewModel sharedViewModel;
    /**
     * Set once in onCreate from FinanzasDataBase.getDatabase(this). Most lookups here go through
     * it (accounts, subcategories, exclusions, scheduled movements), while saves go through
     * viewModel.repo; the field must be set before any picker callback runs.
     */
    public FinanzasDataBase FinanceDataBase;
    public TextView tvHeader;
    /**
     * Built at the very top of onCreate and read by selectAttachmentSource and
     * onAttachmentSourceChosen, which either open the picker at once or hand it to
     * PermissionHelper.requestPermissions together with launchAttachmentPicker as the follow-up
     * action.
     */
    public MultiplePermissionsRequester permissionsRequester;
    /**
     * Holds the running MovimientoLoader subscription so that startAsyncLoad can dispose of an
     * older load before it starts a new one; only the newest account, subcategory and date
     * combination then writes the header hint. onDestroy also disposes of it.
     */
    public LambdaObserver loadSubscription;
    /**
     * Holds the single-movement save started by saveMovimiento. onDestroy disposes of it, so
     * MovimientoSaveConsumer no longer receives the result once the activity is gone.
     */
    public LambdaObserver saveSubscription;

    /**
     * The sign passed in chooses which kind of category the picker lists; most callers pass
     * viewModel.tipoSigno, while btnTipo passes the opposite sign. The choice comes back in
     * onCategorySelected.
     */
    public final void showCategoryDialog(int tipo) {
        new TipoPickerDialog(tipo).show(getSupportFragmentManager(), "missiles");
    }

    /**
     * Opens the system file chooser for any MIME type, limited to openable documents. The result
     * comes back in onActivityResult with request code 3, where the URI is read from the returned
     * intent. Any exception while starting the chooser is only printed, so nothing is shown to the
     * user.
     */
    public final void browseFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            AnalyticsLogger.logOpen();
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.activity_add_mov_toast_auth5)),3);
        } catch (Exception e) {
            System.out.println("browseClick :" + e);
        }
    }

    /**
     * Final setup for every mode except edit and copy: it builds the two attachment adapters,
     * enables the inputs, sets the action bar title, attaches the adapters and, for premium users
     * with a user id, fetches any attachment file that cannot be read locally. It is called at the
     * end of onCreate after updateAccountView and updateDayChips.
     */
    public final void configureViews() {
        // The adapters are created over viewModel.adjuntos and viewModel.tickets. onActivityResult
        // later adds to viewModel.adjuntos and then notifies adjuntosAdapter, and saveMovimiento
        // reads adjuntosAdapter.attachments, so both depend on these adapters existing.
        viewModel.adjuntosAdapter = new AttachmentsAdapter(viewModel.adjuntos, this);
        viewModel.ticketsAdapter = new AttachmentsAdapter(viewModel.tickets, this);

        final ImageButton FABTickets = findViewById(R.id.back_add_tickets_id);
        final ImageView ivCategoria = findViewById(R.id.imageCat_id_recycler);
        final Button btnTipo= findViewById(R.id.imageBtnTipo_id);
        final Button btnConfirmar = findViewById(R.id.btnConfirm_id);

        ivCategoria.setEnabled(true);
        cardCategoria.setEnabled(true);
        tvFecha.setEnabled(true);
        etNombre.setEnabled(true);
        etSubcategoria.setEnabled(true);
        btnTipo.setEnabled(true);
        chipOtroDia.setEnabled(true);
        chipAyer.setEnabled(true);
        chipHoy.setEnabled(true);
        FABTickets.setEnabled(true);
        etImporte.setEnabled(true);
        tvCuenta.setEnabled(true);
        etCuenta.setEnabled(true);

        btnConfirmar.setVisibility(View.VISIBLE);

        // Only a new movement gets here: its title is the new expense's or income's.
        String agregarTipoTxt = getResources().getString(viewModel.tipoSigno == 1 ? R.string.activity_add_movement_header3 : R.string.activity_add_movement_header2);

        // isSimpleMovement overrides the title chosen above. Traced: modo 3 or 4 gives true and
        // header4; a plain new movement (no scheduled id, no scheduled object, modo 1) gives false
        // and keeps the income or expense title.
        if (isSimpleMovement()) {
            agregarTipoTxt = getResources().getString(R.string.activity_add_movement_header4);
        }

        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setTitle(agregarTipoTxt);
        }

        // Only the attachments adapter is marked editable; the tickets adapter is left with
        // whatever its constructor sets.
        viewModel.adjuntosAdapter.editable = true;

        rvAttachments.setAdapter(viewModel.adjuntosAdapter);
        rvTickets.setAdapter(viewModel.ticketsAdapter);

        // Re-fetches attachments missing from the device. Each path is resolved under the
        // "Attachs" folder and probed by decoding it as a bitmap. An IOException means the file
        // cannot be read locally, and if the device is online it is downloaded with kind code 1.
        // Offline, nothing happens and the entry keeps pointing at the missing file.
        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.userId)) {

            int i = 0;

            if (viewModel.adjuntos != null) {
                for (DTAdjunto adj : viewModel.adjuntos) {
                    String path = AdjuntoPathResolver.resolvePath(this, "Attachs", adj.getPath());
                    Uri uriToSaveImage = Uri.fromFile(new File(path));
                    try {
                        // The decoded bitmap is thrown away; the call only serves as a probe whose
                        // IOException picks out files that need downloading.
                        MediaStore.Images.Media.getBitmap(this.getContentResolver(), uriToSaveImage);
                    } catch (IOException e) {
                        if (FinanzasUtil.isNetworkConnected(this)) {
                            StorageTransfer.download( ActivityAgregarMovimiento.this, 1, adj.getPath(), "Attachs", viewModel.userId, new AttachmentDownloadSuccess(this, i, uriToSaveImage), new AttachmentDownloadFailure());
                        }
                    }
                    // i advances for every attachment, not only missing ones, so it keeps matching
                    // the attachment's position in the list. With three attachments where only the
                    // second is missing, the download is started with i = 1.
                    i++;
                }
            }
        }
    }

    /**
     * Paints the account box from viewModel.cuenta, which must be non-null: the currency symbol,
     * the icon and circle colour looked up by resource name in this package, and the "name -
     * symbol" label. onAccountSelected repaints the same views but loads the icon through Glide
     * with a circle crop.
     */
    public final void updateAccountView(Resources res) {
        ImageView ivCuenta = findViewById(R.id.imageCuenta_id_recycler);

        tvCuenta.setText(viewModel.cuenta.getCuentaMonedaSimbolo());

        int iconVectorCuentaId = res.getIdentifier(viewModel.cuenta.getCuentaIcono(), "drawable", getPackageName());

        ivCuenta.setImageResource(iconVectorCuentaId);
        // The account stores a colour resource name, so it is first turned into a resource id and
        // then into a colour value for the card.
        cardCuenta.setCardBackgroundColor(res.getColor(getResources().getIdentifier(viewModel.cuenta.getCuentaCircleColor(), "color", getPackageName())));
        etCuenta.setText(viewModel.cuenta.getCuentaNombre() +  " - " + viewModel.cuenta.getCuentaMonedaSimbolo());
    }

    /**
     * Adds a receipt image to the tickets list right away as a placeholder entry, so the list
     * shows it even when the file is missing. If the local file cannot be decoded and the user is
     * premium with a user id and online, the image is downloaded from the "Tickets" folder and the
     * placeholder is swapped for a fresh entry. A null imageName adds nothing.
     */
    public final void addTicketAttachment(DTReconocimientoItem recItem, int movimientoId, String imageName) {
        if (imageName != null) {
            final String path = AdjuntoPathResolver.resolvePath(this, "Tickets", imageName);

            Uri uriToSaveImage = Uri.fromFile(new File(path));

            DTAdjunto adj = new DTAdjunto(imageName, Uri.fromFile(new File(path)), null, false);
            adj.setItemBox(movimientoId, recItem);
            viewModel.tickets.add(adj);
            final DTAdjunto addedTicket = adj;
            try {
                MediaStore.Images.Media.getBitmap(this.getContentResolver(), uriToSaveImage);
            } catch (IOException e) {
                if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.userId) && FinanzasUtil.isNetworkConnected(this)) {
                        // Kind code 2 together with the "Tickets" folder, unlike code 1 and
                        // "Attachs" used for ordinary attachments in configureViews.
                        StorageTransfer.download(ActivityAgregarMovimiento.this, 2, imageName, "Tickets", viewModel.userId, new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                                Log.d("LOGTEST", "Download image sucess!");
                                Uri uriToSaveImage = Uri.fromFile(new File(path));
                                DTAdjunto adj = new DTAdjunto(imageName, uriToSaveImage, null, false);
                                adj.setEsTicket(true);
                                adj.setMovimientoId(movimientoId);
                                adj.setItemBox(movimientoId, recItem);
                                // Looks up where the placeholder sits now instead of reusing its
                                // old index, because the list may have changed while the download
                                // ran. If it is no longer found (pos -1), nothing is replaced, but
                                // the adapter is still refreshed.
                                int pos = viewModel.tickets.indexOf(addedTicket);
                                if (pos >= 0) {
                                    viewModel.tickets.set(pos, adj);
                                }
                                viewModel.ticketsAdapter.notifyDataSetChanged();
                            }
                        }, new DownloadErrorListener());
                }
            }
        }
    }

    /**
     * Repaints the form for the current sign. tipoSigno 1 takes the income colours, ripple, chip
     * colours, status bar and button text; any other value, including 0, takes the expense set.
     * The title also depends on modo: 2 gives the modify title, any other mode the add title.
     */
    public final void applyTypeTheme() {
        ActionBar ab = getSupportActionBar();
        final Button btnTipo = findViewById(R.id.imageBtnTipo_id);

        if (viewModel.tipoSigno == 1) {
            tvCuenta.setBackgroundColor(getResources().getColor(R.color.colorBackgroundIngreso));
            etImporte.setBackgroundColor(getResources().getColor(R.color.colorBackgroundIngreso));
            layoutCategoria.setBackground(getResources().getDrawable(R.drawable.ripple_accesory_ingreso));
            chipHoy.setChipBackgroundColorResource(R.color.colorBackgroundSelectButtonIngreso);
            chipAyer.setChipBackgroundColorResource(R.color.colorBackgroundSelectButtonIngreso);
            chipOtroDia.setChipBackgroundColorResource(R.color.colorBackgroundSelectButtonIngreso);
            setStatusBarColors(R.color.colorIngresoDark, R.color.colorBackgroundIngreso);
            btnTipo.setText(R.string.text_select_type1);
            if (ab != null) {
                if (viewModel.modo == 2) {
                    ab.setTitle(R.string.title_modify_ingreso);
                } else {
                    ab.setTitle(R.string.activity_add_movement_header3);
                }
            }
        } else {
            tvCuenta.setBackgroundColor(getResources().getColor(R.color.colorBackgroundEgreso));
            etImporte.setBackgroundColor(getResources().getColor(R.color.colorBackgroundEgreso));
            layoutCategoria.setBackground(getResources().getDrawable(R.drawable.ripple_accesory_egreso));
            chipHoy.setChipBackgroundColorResource(R.color.colorBackgroundSelectButtonEgreso);
            chipAyer.setChipBackgroundColorResource(R.color.colorBackgroundSelectButtonEgreso);
            chipOtroDia.setChipBackgroundColorResource(R.color.colorBackgroundSelectButtonEgreso);
            setStatusBarColors(R.color.colorEgresoDark, R.color.colorBackgroundEgreso);
            btnTipo.setText(R.string.text_select_type2);
            if (ab != null) {
                if (viewModel.modo == 2) {
                    ab.setTitle(R.string.title_modify_egreso);
                } else {
                    ab.setTitle(R.string.activity_add_movement_header2);
                }
            }
        }
        boolean isEgreso = viewModel.tipoSigno == -1;

        // A ColorStateList uses the first state set that matches, and each set is paired by index
        // with thumbColors: the unchecked set maps to index 0 (grey) and the checked set to index
        // 1, the colour that depends on the sign.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked}  // checked
        };
        int[] thumbColors;
        // This test is tipoSigno == -1, not the tipoSigno == 1 test above, so the grey-and-expense
        // thumb pair is used only for a sign of exactly -1.
        if (isEgreso) {
            thumbColors = new int[]{
                    getResources().getColor(R.color.colorGreyControl),
                    getResources().getColor(R.color.colorBackgroundEgreso)
            };
        } else {
            thumbColors = new int[]{
                    getResources().getColor(R.color.colorGreyControl),
                    getResources().getColor(2131099735)
            };
        }
        // The switch tinted here is the same view as switchPendiente, looked up again by its id.
        Switch switchTipoMovimiento = findViewById(R.id.switchPendiente_id);
        DrawableCompat.setTintList(
                DrawableCompat.wrap(switchTipoMovimiento.getThumbDrawable()),
                new ColorStateList(states, thumbColors)
        );
    }

    /**
     * Colours the status bar with statusColor and fills the action bar with solidColor. onCreate
     * calls it first with the expense pair, before the sign is known, and applyTypeTheme calls it
     * again once the sign is set.
     */
    public final void setStatusBarColors(int statusColor, int solidColor) {
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), statusColor));

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(solidColor)));
        }
    }

    /**
     * Adds a removable chip for one tag, coloured by looking up the colour name as a resource in
     * this package. A null title or colour adds no chip. The chip's close icon removes the
     * matching tags from viewModel.etiquetas and the chip itself from the group.
     */
    public final void addTagChip(String title, String color) {
        if ((title != null) && (color != null)) {
            LayoutInflater inflater = LayoutInflater.from(this);
            Chip chip = (Chip) inflater.inflate(R.layout.chip_tag, chipGroupEtiquetas, false);
            chip.setText(title);
            int colorId = getResources().getIdentifier(color, "color", getPackageName());
            chip.setChipBackgroundColorResource(colorId);
            chip.setTextAppearanceResource(R.style.TextAppearance_AppCompat_Widget_Button_Inverse);
            chip.setCloseIconTintResource(R.color.colorBackgroundLight);
            chip.setOnCloseIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Chip chip = (Chip) v;
                    ViewGroup parent = (ChipGroup) chip.getParent();
                    // Every tag whose name equals the chip text is removed, so two tags with the
                    // same name both leave viewModel.etiquetas while only the tapped chip leaves
                    // the group. The iterator's remove is what allows removing entries during the
                    // loop.
                    Iterator<DTEtiqueta> iter = viewModel.etiquetas.iterator();

                    while (iter.hasNext()) {
                        DTEtiqueta tag = iter.next();
                        // compareTo returning 0 means an exact, case-sensitive match of the tag
                        // name with the chip text.
                        if (tag.getEtiquetaNombre().compareTo((String)chip.getText().toString()) == 0) {
                            iter.remove();
                        }
                    }
                    parent.removeView(chip);
                }
            });
            chip.setCheckable(false);
            chipGroupEtiquetas.addView(chip);
        }
    }

    /**
     * Works out the header hint in the background. Any earlier load still running is disposed
     * first, so a late result from an older account, subcategory or date cannot overwrite the
     * newer one. The hint then goes to showLoadedHint on the main thread.
     */
    public final void startAsyncLoad(boolean showBudget, Date forDate, DTCuenta mCuenta, DTSubCategoria mSubcategoria, DTCategoria mCategoria) {
        if (this.loadSubscription != null && !this.loadSubscription.isDisposed()) {
            DisposableHelper.dispose(this.loadSubscription);
        }
        MovimientoLoader loader = new MovimientoLoader(this, showBudget, forDate, mCuenta, mSubcategoria, mCategoria);
        // subscribeOn(io) makes MovimientoLoader run on an IO thread wherever it sits in the
        // chain, and observeOn(mainThread) delivers the hint on the UI thread, where
        // showLoadedHint may touch views.
        Observable<String> obs = Observable.create(loader)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // No error handler is given: Functions.ON_ERROR_MISSING hands a loader failure to
        // RxJavaPlugins.onError instead of to this screen.
        LambdaObserver<String> sub = new LambdaObserver<>(
                this::showLoadedHint,
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        );
        obs.subscribe(sub);
        this.loadSubscription = sub;
    }

    /**
     * Leaves the screen after a scheduled movement is deleted. When the screen was opened from a
     * scan (scanCuentaId != 0) and not from the widget, it starts ActivityMain with
     * FLAG_ACTIVITY_CLEAR_TOP, which finishes the activities stacked above ActivityMain. Otherwise
     * it asks for a widget refresh, returns RESULT_OK and finishes.
     */
    public final void finishAndReturn() {
        if (viewModel.scanCuentaId != 0 && !viewModel.modoWidget) {
            Intent intent = new Intent(this, ActivityMain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            FinanzasUtil.sendWidgetUpdate(this);
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Stores viewModel.exclusion only in mode 7. An exclusion id of 0 means it has no row yet: it
     * is inserted and the new row id is written back as an int, so a later syncExclusion call
     * sends the stored id. Any other id updates the existing row.
     */
    public final void saveExclusion() {
        if (viewModel.modo == 7) {
            if (viewModel.exclusion.getExclusionId() == 0) {
                long id = viewModel.repo.exclusionDao.insertExclusionId(new ExclusionEntity(viewModel.exclusion));
                viewModel.exclusion.setExclusionId((int) id);
            } else {
                viewModel.repo.exclusionDao.updateExclusion(new ExclusionEntity(viewModel.exclusion));
                viewModel.exclusion.setExclusionId(viewModel.exclusion.getExclusionId());
            }
        }
    }

    /**
     * Hands the exclusion and its local id to ExclusionFactory.sync, together with an
     * ExclusionSyncListener. Callers only do this for premium users with a non-empty user id.
     */
    public final void syncExclusion(int exclusionId, String userId) {
        ExclusionFactory.sync(
                this,
                userId,
                viewModel.exclusion,
                exclusionId,
                new ExclusionSyncListener()
        );
    }

    /**
     * Runs when the option confirm dialog answers. In mode 7 it stores an exclusion with action
     * code 2 for the scheduled occurrence and closes. In other modes it only does work when
     * moveToOtherAccount is true and a movement is loaded: the movement is deleted locally and,
     * for premium users, marked as deleted remotely with its attachment files removed. A false
     * flag does nothing.
     */
    @Override
    public final void onSaveRequested(boolean moveToOtherAccount) {
        if (viewModel.modo == 7) {
            // The first argument is the action code; this class also builds exclusions with codes
            // 1, 3 and 4. onCreate treats a stored exclusion whose accion is 3 as carrying its own
            // account, amount, subcategory and description.
            DTMPExclusion exclusion = ExclusionFactory.build(
                    2,
                    viewModel.movimientoProgramadoExclusionId,
                    viewModel.exclusionFsId,
                    viewModel.movimiento.getMovimientoMovimientoProgramadoId(),
                    viewModel.movimientoProgramado.getMovimientoProgramadoFSId(),
                    viewModel.adelantoDate,
                    viewModel.fecha,
                    viewModel.subCategoria.getSubCategoriaId(),
                    viewModel.subCategoria.getSubCategoriaFSId(),
                    viewModel.cuenta.getCuentaId(),
                    viewModel.cuenta.getCuentaFSId(),
                    viewModel.importe,
                    etNombre.getText().toString(),
                    0,
                    null,
                    BigDecimal.ZERO,
                    0,
                    BigDecimal.ZERO
            );
            viewModel.exclusion = exclusion;
            saveExclusion();
            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.userId) && viewModel.modo == 7) {
                syncExclusion(viewModel.exclusion.getExclusionId(), viewModel.userId);
            }
            setResult(Activity.RESULT_OK);
            finish();

        } else {
            final DTMovimiento mOldMovimiento = viewModel.movimiento;
            if (moveToOtherAccount && mOldMovimiento != null) {
                final MovimientoRepo repo = viewModel.repo;
                // The local delete runs on the database executor, off the main thread. Nothing
                // waits for it, so the code below may finish the activity before the row is gone.
                FinanzasDataBase.databaseExecutor.execute(() -> repo.deleteMovimiento(mOldMovimiento));

                // Without premium access or a user id there is no remote copy to update, so the
                // screen closes right after queuing the local delete.
                if (!AccessChecker.isPremium() || !FinanzasUtil.isNotEmpty(viewModel.userId)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    BatchCompleteListener mFinishListener = new BatchCompleteListener();
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    WriteBatch batch = db.batch();

                    // One timestamp is used for the movement document and for
                    // lastUpdateMovimientos on the user document, so both carry the same update
                    // time.
                    Date updatedDate = DateUtils.now();

                    DocumentReference mUserDoc = db.collection("usuarios").document(viewModel.userId);
                    // The remote movement is not deleted. Its document gets movimientoEliminado =
                    // true and a new update date, a change other devices can pick up.
                    Map<String, Object> datosUpdate = new HashMap<>();
                    datosUpdate.put("movimientoEliminado", true);
                    datosUpdate.put("movimientoFechaActualizacion", updatedDate);

                    DocumentReference docRef = null;

                    // A movement with no Firestore id gets no document update, and docRef stays
                    // null, which also skips unlinking the receipt item below.
                    if (mOldMovimiento.getMovimientoFSId() != null) {
                        docRef = mUserDoc.collection("movimientos").document(mOldMovimiento.getMovimientoFSId());
                        batch.update(docRef, datosUpdate);
                    }

                    // The receipt item is unlinked (its ItemMovimientoFSId set to null) only when
                    // both receipt ids are non-null and non-empty and the movement document is
                    // already part of the batch.
                    if ((mOldMovimiento.getMovReconocimientoItemFSId() != null) && (mOldMovimiento.getMovReconocimientoItemFSId().compareTo("") != 0)
                            && (mOldMovimiento.getMovReconocimientoFSId() != null) && (mOldMovimiento.getMovReconocimientoFSId().compareTo("") != 0)) {
                        DocumentReference item = mUserDoc.collection("reconocimientos")
                                .document(mOldMovimiento.getMovReconocimientoFSId())
                                .collection("reconocimientosItems")
                                .document(mOldMovimiento.getMovReconocimientoItemFSId());

                        if ((item != null) && (docRef != null)) {
                            batch.update(item, "ItemMovimientoFSId", null);
                        }
                    }

                    batch.update(mUserDoc, "lastUpdateMovimientos", updatedDate);

                    // The batch is committed without waiting. BatchCompleteListener gets the
                    // outcome, while the activity finishes a few steps later regardless of it.
                    batch.commit().addOnCompleteListener(mFinishListener);

                    for (int i = 1; i <= 3; i++) {
                        if ((mOldMovimiento.getMovimientoAdjuntoPathX(i) != null) && (mOldMovimiento.getMovimientoAdjuntoPathX(i).compareTo("") != 0)) {
                            String imagePath = mOldMovimiento.getMovimientoAdjuntoPathX(i);
                            DeleteSuccessListener mDeleteSuccessListener = new DeleteSuccessListener();
                            DeleteFailureListener mDeleteFailureListener = new DeleteFailureListener();
                            FirebaseStorage storage = FirebaseStorage.getInstance();
                            StorageReference storageRef = storage.getReference();
                            StorageReference adjuntoRef = storageRef.child("images/" + viewModel.userId + "/" + imagePath);

                            adjuntoRef.delete().addOnSuccessListener(mDeleteSuccessListener)
                                    .addOnFailureListener(mDeleteFailureListener);
                        }
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Validates the form and saves in one of several ways. Rejections are only shown as toasts,
     * and the method then returns with nothing stored. The order of checks is: subcategory
     * present, date present, date not in the past for the modes that need it, then mode 7 with
     * showAllOptions, then the single-movement and scheduled-movement paths.
     */
    public final void saveMovimiento(int modo, boolean showAllOptions, boolean isRecurrente, int frecuencia, Date fechaCorregida, DTSubCategoria subCategoria) {
        // CantMovimientosCreados is raised on every call before any check runs, so a save that is
        // rejected still counts. Starting at 5, even a missing subcategory leaves 6 stored.
        SharedPreferences sharedPref2 = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
        int cantMovimientosCreados = sharedPref2.getInt("CantMovimientosCreados", 0);
        SharedPreferences.Editor editor = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE).edit();
        editor.putInt("CantMovimientosCreados", cantMovimientosCreados + 1);
        editor.apply();

        if (subCategoria == null) {
            Toast toast0 = Toast.makeText(this, getResources().getString(R.string.activity_add_mov_toast_auth1), Toast.LENGTH_SHORT);
            toast0.show();
        } else if (fechaCorregida != null) {
            Date fechaActual = Calendar.getInstance().getTime();
            fechaActual = DateUtils.startOfDay(fechaActual);
            // Rejects dates on or before today at the start of the day in two cases: mode 4 after
            // the date was changed (fechaAsignada), or mode 7 from the confirm button
            // (showAllOptions). Each case has its own toast.
            if ((((modo == 4) && (viewModel.fechaAsignada)) ||
                    ((modo == 7) && (showAllOptions))) && (DateUtils.compareDays(fechaCorregida, fechaActual) <= 0)) {
                if ((modo == 7) && (showAllOptions)) {
                    Toast toast1 = Toast.makeText(this, getResources().getString(R.string.activity_add_cuenta_toast7), Toast.LENGTH_LONG);
                    toast1.show();
                } else {
                    Toast toast1 = Toast.makeText(this, getResources().getString(R.string.activity_add_rec_toast7), Toast.LENGTH_SHORT);
                    toast1.show();
                }
            } else if ((modo == 7) && (showAllOptions)) {
                if (viewModel.cuentaId != viewModel.cuentaProgramadaId) {
                    Toast toast1 = Toast.makeText(this, getResources().getString(R.string.activity_add_cuenta_toast6), Toast.LENGTH_SHORT);
                    toast1.show();
                } else {
                    int exclusionId = 0;
                    DTMPExclusion exclusion = ExclusionFactory.build(
                            4,
                            viewModel.movimientoProgramadoExclusionId,
                            viewModel.exclusionFsId,
                            viewModel.movimiento.getMovimientoMovimientoProgramadoId(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoFSId(),
                            viewModel.adelantoDate,
                            viewModel.fecha,
                            viewModel.subCategoria.getSubCategoriaId(),
                            viewModel.subCategoria.getSubCategoriaFSId(),
                            viewModel.cuenta.getCuentaId(),
                            viewModel.cuenta.getCuentaFSId(),
                            viewModel.importe,
                            etNombre.getText().toString(),
                            0,
                            null,
                            BigDecimal.ZERO,
                            0,
                            BigDecimal.ZERO
                    );
                    viewModel.exclusion = exclusion;

                    if (viewModel.modo == 7 && viewModel.exclusion.getExclusionId() == 0) {
                        // The new row id is kept in exclusionId and is not written back to
                        // viewModel.exclusion, so the next check still reads an id of 0 and syncs
                        // using the inserted id.
                        exclusionId = (int) viewModel.repo.exclusionDao.insertExclusionId(new ExclusionEntity(viewModel.exclusion));
                    }

                    if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.userId) && viewModel.modo == 7 && viewModel.exclusion.getExclusionAccion() == 4 && viewModel.exclusion.getExclusionId() == 0) {
                        syncExclusion(exclusionId, viewModel.userId);
                    }

                    // The second exclusion replaces the first in viewModel.exclusion, so
                    // saveExclusion and the sync after it work on the action-3 record built from
                    // the same form values.
                    exclusion = ExclusionFactory.build(
                            3,
                            viewModel.movimientoProgramadoExclusionId,
                            viewModel.exclusionFsId,
                            viewModel.movimiento.getMovimientoMovimientoProgramadoId(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoFSId(),
                            viewModel.adelantoDate,
                            viewModel.fecha,
                            viewModel.subCategoria.getSubCategoriaId(),
                            viewModel.subCategoria.getSubCategoriaFSId(),
                            viewModel.cuenta.getCuentaId(),
                            viewModel.cuenta.getCuentaFSId(),
                            viewModel.importe,
                            etNombre.getText().toString(),
                            0,
                            null,
                            BigDecimal.ZERO,
                            0,
                            BigDecimal.ZERO
                    );
                    viewModel.exclusion = exclusion;

                    saveExclusion();

                    if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.userId) && viewModel.modo == 7) {
                        syncExclusion(viewModel.exclusion.getExclusionId(), viewModel.userId);
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                // Mode 7, and a weekly frequency (5) whose date is on or before now, are saved as
                // a single movement rather than a scheduled one. For example, choosing weekly for
                // today stores just one movement.
                if (modo == 7 || (isRecurrente && (frecuencia == 5) && (DateUtils.compareDays(fechaCorregida, Calendar.getInstance().getTime()) <= 0))) {
                    isRecurrente = false;
                }

                // Recurring with no frequency chip chosen (-1, the value onCreate starts with and
                // the chip group's default case sets) stops with a toast.
                if (isRecurrente && (frecuencia == -1)) {
                    Toast toast2 = Toast.makeText(this, R.string.activity_add_mov_toast_authrecu, Toast.LENGTH_LONG);
                    toast2.show();
                } else {
                    // Hides the attachment lists and tag chips once validation has passed. They
                    // stay hidden if neither save branch below applies, such as a non-recurring
                    // movement in mode 4.
                    final RecyclerView mRVAttachs = rvAttachments;
                    mRVAttachs.setVisibility(View.GONE);
                    final RecyclerView mRVTickets = rvTickets;
                    mRVTickets.setVisibility(View.GONE);
                    chipGroupEtiquetas.setVisibility(View.GONE);

                    // The single-movement path needs a non-recurring save in mode 1, 2 or 7 with a
                    // loaded movement and account. Recurring saves with a frequency take the
                    // scheduled path below.
                    if (!isRecurrente && (modo == 1 || modo == 2 || modo == 7) && viewModel.movimiento != null && viewModel.cuenta != null) {
                        final Button btnConfirmar = findViewById(R.id.btnConfirm_id);
                        // Removing the confirm listener stops a second tap from starting a second
                        // save while this one runs.
                        btnConfirmar.setOnClickListener(null);
                        Context context = getApplicationContext();
                        String PathDirectory = AdjuntoPathResolver.resolveDirectory(context, "Attachs");
                        /** adjuntos */
                        adjuntos:
                        if (viewModel.adjuntosAdapter != null && viewModel.adjuntosAdapter.attachments != null) {
                            // Fills attachment slots 1 to 3 in list order. A new or changed file
                            // that is not a receipt is copied into the local "Attachs" directory
                            // under a time-based name and, for premium users, uploaded under that
                            // name. Any other attachment keeps its stored path. For example, two
                            // attachments fill slots 1 and 2, and slot 3 is cleared below.
                            int i = 1;
                            for (DTAdjunto adj : viewModel.adjuntosAdapter.attachments) {
                                Date d = Calendar.getInstance().getTime();
                                // The pattern runs down to milliseconds, so "adjunto_" plus the
                                // current time gives each copied file its own name in the
                                // directory.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSS");
                                String fName = "adjunto_" + sdf.format(d);

                                if (adj.isSeModifico() && !adj.isEsTicket()) {
                                    try {
                                        FinanzasUtil.copyUriToFile(new File(PathDirectory + File.separator + fName), adj.getUri(), this);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast toast2 = Toast.makeText(this, getResources().getString(R.string.activity_add_mov_toast_auth2), Toast.LENGTH_SHORT);
                                        toast2.show();
                                        // Breaking to the adjuntos label leaves the whole
                                        // attachment block. Later attachments and the clearing of
                                        // unused slots are skipped, and the save carries on with
                                        // whatever slots were already set.
                                        break adjuntos;
                                    }

                                    if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.userId)) {
                                        viewModel.movimiento.setMovimientoAdjuntoPathX(i, fName);
                                        StorageTransfer.upload(1, viewModel.userId, adj.getUri(), fName, new ProgramadoInsertAdapter(), new UploadSuccessListener(), new UploadProgressListener(0), new UploadFailureListener());
                                    } else {
                                        viewModel.movimiento.setMovimientoAdjuntoPathX(i, fName);
                                    }

                                } else {
                                    String fn = adj.getPath();
                                    viewModel.movimiento.setMovimientoAdjuntoPathX(i, fn);
                                }
                                i++;
                            }

                            // Blanks the unused slots so that an attachment removed from the list
                            // does not stay on the movement. With one attachment, slots 2 and 3
                            // become "".
                            while (i <= 3) {
                                viewModel.movimiento.setMovimientoAdjuntoPathX(i, "");
                                i++;
                            }
                        }
                        /** fin adjuntos */

                        viewModel.movimiento.setMovimientoImporte(viewModel.importe);
                        viewModel.movimiento.setMovimientoCuentaId(viewModel.cuenta.getCuentaId());
                        // Description and name both take the text of etNombre, so both fields hold
                        // the same value.
                        viewModel.movimiento.setMovimientoDescripcion(etNombre.getText().toString());
                        viewModel.movimiento.setMovimientoNombre(etNombre.getText().toString());
                        viewModel.movimiento.setMovimientoSubCategoriaId(viewModel.subCategoria.getSubCategoriaId());
                        viewModel.movimiento.setMovimientoSigno(viewModel.tipoSigno);
                        viewModel.movimiento.setMovimientoFecha(viewModel.fecha);
                        viewModel.movimiento.setMovimientoSigno(viewModel.tipoSigno);
                        viewModel.movimiento.setMovimientoPendiente(viewModel.pendiente);

                        // The creator nick comes from the same preferences file; it is "" when
                        // none was saved.
                        SharedPreferences sharedPref = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);
                        String UserNick = sharedPref.getString("usuarioNick", "");

                        viewModel.movimiento.setMovimientoUsuarioCreador(UserNick);

                        // In mode 7 the movement is flagged as brought forward and linked to the
                        // scheduled movement's Firestore id. An exclusion with action code 1 is
                        // built into viewModel.exclusion; this method does not store it.
                        if (viewModel.modo == 7) {
                            viewModel.movimiento.setMovimientoAdelantoMovProg(true);
                            viewModel.movimiento.setMovimientoProgramadoFSId(viewModel.movimientoProgramado.getMovimientoProgramadoFSId());

                            DTMPExclusion exclusion = ExclusionFactory.build(
                                    1,
                                    viewModel.movimientoProgramadoExclusionId,
                                    viewModel.exclusionFsId,
                                    viewModel.movimiento.getMovimientoMovimientoProgramadoId(),
                                    viewModel.movimientoProgramado.getMovimientoProgramadoFSId(),
                                    viewModel.adelantoDate,
                                    viewModel.fecha,
                                    viewModel.subCategoria.getSubCategoriaId(),
                                    viewModel.subCategoria.getSubCategoriaFSId(),
                                    viewModel.cuenta.getCuentaId(),
                                    viewModel.cuenta.getCuentaFSId(),
                                    viewModel.importe,
                                    etNombre.getText().toString(),
                                    0,
                                    null,
                                    BigDecimal.ZERO,
                                    0,
                                    BigDecimal.ZERO
                            );
                            viewModel.exclusion = exclusion;

                        }

                        // MovimientoSaveCallable writes the movement and its tags on an IO thread.
                        // The Integer it emits reaches MovimientoSaveConsumer on the main thread,
                        // together with the user id, mode, movement, tags, subcategory, account
                        // and category given to the consumer here.
                        MovimientoSaveCallable callable = new MovimientoSaveCallable(this, viewModel.movimiento, viewModel.etiquetas);
                        Observable<Integer> obs = Observable.create(callable)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io());

                        MovimientoSaveConsumer consumer = new MovimientoSaveConsumer(
                                this,
                                viewModel.userId,
                                viewModel.modo,
                                viewModel.movimiento,
                                viewModel.etiquetas,
                                viewModel.subCategoria,
                                viewModel.cuenta,
                                viewModel.categoria
                        );

                        // As with the load, errors go to ON_ERROR_MISSING. Keeping the observer in
                        // saveSubscription lets onDestroy dispose of it, after which the consumer
                        // receives nothing.
                        LambdaObserver<Integer> sub = new LambdaObserver<>(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        obs.subscribe(sub);
                        this.saveSubscription = sub;
                    } else if (isRecurrente && (frecuencia != -1)) {
                        // In mode 4, moving the date to another day or changing the frequency may
                        // clash with exclusions already stored for later occurrences. Those are
                        // looked up from the original date up to 1 January 2200 (createDate takes
                        // day, month, year). If any exist, the user is asked first.
                        if (modo == 4 && (
                                (DateUtils.startOfDay(viewModel.fecha).compareTo(DateUtils.startOfDay(viewModel.fechaOriginal)) != 0) || (viewModel.frecuencia != viewModel.frecuenciaOriginal)
                        )) {
                            ExclusionDao exclusionDao = FinanceDataBase.getExclusionDao();
                            List<?> exclusiones = exclusionDao.findExclusionsBetween(viewModel.movimientoProgramadoId, viewModel.fechaOriginal, DateUtils.createDate(1, 1, 2200));

                            if (exclusiones.size() > 0) {
                                String exTitle = getResources().getString(R.string.activity_add_rec_datos1);
                                String exMessage = getResources().getString(R.string.activity_add_rec_datos3);
                                String textoAceptar = getResources().getString(R.string.dialog_confirm_yes);
                                // pendingConfirm tells onConfirmacion that the answer belongs to
                                // this prompt. The method returns, and the save resumes only from
                                // that callback.
                                viewModel.pendingConfirm = true;
                                OpcionesDialog opcionesDialog = new OpcionesDialog(0, exTitle, exMessage, textoAceptar);
                                opcionesDialog.show(getSupportFragmentManager(), "Confirmar");
                                return;
                            }

                            // The third argument to syncMovimiento is the premium flag, despite
                            // the variable's name.
                            boolean isNetworkAvailable = AccessChecker.isPremium();
                            viewModel.repo.syncMovimiento(viewModel.movimientoProgramadoId, viewModel.userId, isNetworkAvailable);
                            // The scheduled save runs on a plain Thread that nothing keeps a
                            // reference to, so onDestroy does not stop it.
                            Thread myThread = new Thread(new SaveRunnable(this));
                            myThread.start();
                        } else {
                            Thread myThread = new Thread(new SaveRunnable(this));
                            myThread.start();
                        }
                    }
                }
            }
        }
    }

    /**
     * Traced by mode: a plain movement with no scheduled id or object in mode 1 or 2 gives false;
     * mode 3 or 4 gives true; mode 7 gives false whatever else is set. configureViews uses it for
     * the title and showConfirmDialog to choose between the two dialogs.
     */
    public final boolean isSimpleMovement() {
        if ((viewModel.movimientoProgramadoId == 0) && (viewModel.movimientoProgramado == null)
                && (viewModel.modo != 3 && viewModel.modo != 4)) {
            return false;
        }
        return viewModel.modo != 7;
    }

    /**
     * Source 0 opens the file chooser. Source 1 first creates an empty MediaStore image entry and
     * passes its URI as EXTRA_OUTPUT, so the camera writes the photo there. That is why
     * onActivityResult keeps viewModel.imageUri for request code 4 instead of reading the returned
     * intent. Any other source does nothing.
     */
    public final void launchAttachmentPicker() {
        switch (viewModel.attachmentSource) {
            case 0:
                browseFile();
                break;
            case 1:
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, getResources().getString(R.string.activity_add_mov_keyauth1));
                values.put(MediaStore.Images.Media.DESCRIPTION, getResources().getString(R.string.activity_add_mov_keyauth2));
                viewModel.imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intentTomar = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentTomar.putExtra(MediaStore.EXTRA_OUTPUT, viewModel.imageUri);
                AnalyticsLogger.logOpen();
                startActivityForResult(intentTomar, 4);
                break;
        }
    }

    /**
     * Applies the saved hour and minute to the newly chosen day and shows it. Outside mode 4 it
     * reloads the header hint and, in mode 1 or 3, moves a date after today with no frequency
     * chosen to weekly. For example, choosing tomorrow on a new movement sets frecuencia to 5 and
     * checks the weekly chip. fechaAsignada is set in every mode, which saveMovimiento reads for
     * mode 4.
     */
    public final void updateDateAndRefresh() {
        viewModel.fecha = DateUtils.withTime(viewModel.hora, viewModel.minuto, viewModel.fecha);
        tvFecha.setText(DateUtils.formatDate(viewModel.fechaFormato, viewModel.fecha));
        if (viewModel.modo != 4) {
            startAsyncLoad(viewModel.showBudget, viewModel.fecha, viewModel.cuenta, viewModel.subCategoria, viewModel.categoria);
            if ((DateUtils.compareDays(viewModel.fecha, Calendar.getInstance().getTime()) > 0) && (viewModel.frecuencia == -1) &&
                    ((viewModel.modo == 3) || (viewModel.modo == 1))) {
                viewModel.frecuencia = 5;
                chipWeekly.setChecked(true);
            }
        }
        viewModel.fechaAsignada = true;
    }

    @Override
    public final void onTransferClick() {
        // A transfer needs more than one account and a mode other than 4 or 7. Otherwise a toast
        // explains why: toast14 for modes 4 and 7, toast12 for a single account.
        if (!((FinanceDataBase.getCuentaDao().getAll().size() > 1) && (viewModel.modo != 4 && viewModel.modo != 7))) {
            Toast toast2 = Toast.makeText(this, (viewModel.modo == 4) || (viewModel.modo == 7) ? R.string.activity_add_rec_toast14 : R.string.activity_add_rec_toast12, Toast.LENGTH_SHORT);
            toast2.show();
            return;
        }
        // The activity finishes before the transfer screen starts, so this form closes whatever
        // the transfer screen returns. The transfer is started in mode 3 when recurring and in
        // mode 1 otherwise, with the amount as text and the source account id.
        finish();
        Intent intent = new Intent(this, ActivityAgregarTransferencia.class);

        intent.putExtra("TransferenciaIdParametro", viewModel.movimiento.getMovTransferenciaId());
        if (viewModel.recurring) {
            intent.putExtra("TransferenciaModoParametro", 3);
        } else {
            intent.putExtra("TransferenciaModoParametro", 1);
        }
        intent.putExtra("MontoOrigenParametro", viewModel.importe.toString());
        intent.putExtra("CuentaOrigenIdParametro", viewModel.cuenta.getCuentaId());
        intent.putExtra("TransferenciaEsProgramado", viewModel.recurring);
        startActivityForResult(intent, 7);
    }

    /**
     * Prefills a new movement from audio or scan extras. cuentaId is taken from audioCuentaId. In
     * the scan path that value is 0, because onCreate reaches the scan branch only when
     * audioCuentaId is 0, so onCreate then fills the account from MovimientoCuentaId or the first
     * selected account.
     */
    public final void prefillMovimiento(String audioDescripcion, Date audioFecha, Date audioHora, BigDecimal audioImporte, int audioSubCategoriaId, int scanItemRecId, String imageName) {
        viewModel.cuentaId = viewModel.audioCuentaId;
        etNombre.setText(audioDescripcion);
        viewModel.fecha = audioFecha;
        tvFecha.setText(DateUtils.formatDate(viewModel.fechaFormato, viewModel.fecha));
        // The time is optional. When given, its hour and minute are stored in viewModel so that
        // later date changes keep them.
        if (audioHora != null) {
            int h = DateUtils.hourOf(audioHora);
            int m = DateUtils.minuteOf(audioHora);
            viewModel.hora = h;
            viewModel.minuto = m;
            viewModel.fecha = DateUtils.withTime(h, m, viewModel.fecha);
            tvHora.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.fecha));
        }

        viewModel.importe = audioImporte;
        etImporte.setText(FinanzasUtil.formatAmount(viewModel.importe));
        // selectSubCategory also sets tipoSigno from the category and repaints the theme and icon,
        // so an audio or scan prefill decides whether the movement is income or expense.
        selectSubCategory(audioSubCategoriaId);

        // A non-zero receipt item id loads that item and adds its image as a receipt attachment
        // keyed by movimientoParam, which is 0 for a new movement.
        if (scanItemRecId != 0) {
            DTReconocimientoItem ri = FinanzasDataBase.getDatabase(this).getReconocimientoDao2().getItemByItemId(scanItemRecId);
            viewModel.ticketItem = ri;
            addTicketAttachment(ri, viewModel.movimientoParam, imageName);
        }
    }

    /**
     * In mode 7 the sign of the scheduled movement is fixed: a category of the other sign is
     * refused with a toast and the selection is left unchanged. Otherwise the subcategory is
     * applied and the hint reloaded. The dialog is dismissed in both cases.
     */
    @Override
    public final void onCategorySelected(DialogFragment dialog, int categoriaId, int subCategoriaId, String subCategoriaNombre, int signo) {
        if ((viewModel.modo == 7) && (viewModel.tipoSigno != signo)) {
            Toast toast2 = Toast.makeText(this, R.string.activity_add_mov_toast_auth7, Toast.LENGTH_SHORT);
            toast2.show();
        } else {
            selectSubCategory(subCategoriaId);
            startAsyncLoad(viewModel.showBudget, viewModel.fecha, viewModel.cuenta, viewModel.subCategoria, viewModel.categoria);
        }
        dialog.dismiss();
    }

    /**
     * The order matters: the subcategory gives the category id, the category gives the sign, and
     * applyTypeTheme and loadSubcategoryIcon read those values.
     */
    public final void selectSubCategory(int subCategoriaId) {
        viewModel.subCategoria = FinanceDataBase.getSubCategoriaDao().getById(subCategoriaId);
        viewModel.categoria = FinanceDataBase.getCategoriaDaoContract().findById(viewModel.subCategoria.getSubCategoriaCategoriaId());
        etSubcategoria.setText(viewModel.subCategoria.getSubCategoriaNombre());
        viewModel.tipoSigno = viewModel.categoria.getCategoriaSigno();
        applyTypeTheme();
        loadSubcategoryIcon();
    }

    /**
     * One callback serves both OpcionesDialog prompts; requestCode is ignored and a "no" does
     * nothing. pendingConfirm true (the exclusion prompt in saveMovimiento) syncs and saves the
     * scheduled movement on a thread. false (set by the eliminar menu item) calls saveMovimiento
     * again with showAllOptions false, which skips the mode 7 branches that need that flag.
     */
    @Override
    public final void onConfirmacion(int requestCode, boolean confirmed) {
        if (confirmed) {
            if (viewModel.pendingConfirm) {
                boolean isNetworkAvailable = AccessChecker.isPremium();
                viewModel.repo.syncMovimiento(viewModel.movimientoProgramadoId, viewModel.userId, isNetworkAvailable);
                Thread myThread = new Thread(new SaveRunnable(this));
                myThread.start();
            } else {
                saveMovimiento(viewModel.modo, false, viewModel.recurring, viewModel.frecuencia, viewModel.fecha, viewModel.subCategoria);
            }
        }
    }

    /**
     * Checks the chip that matches the current date. When Hoy or Ayer becomes newly checked, the
     * chipGroupFecha listener resets fecha to now or to the same time yesterday and runs
     * updateDateAndRefresh.
     */
    public final void updateDayChips() {
        Date today = Calendar.getInstance().getTime();

        if (DateUtils.compareDays(viewModel.fecha, today) == 0) {
            chipHoy.setChecked(true);
        } else if (DateUtils.compareDays(viewModel.fecha, DateUtils.addDays(-1, today)) == 0) {
            chipAyer.setChecked(true);
        } else {
            chipOtroDia.setChecked(true);
        }
    }

    /**
     * Fills the form from a scheduled movement or its exclusion: account by id, amount, then
     * subcategory, which also sets sign, theme and icon. viewModel.movimiento must already exist
     * because the amount is also written into it; in mode 7 onCreate creates it just before.
     */
    public final void fillFromScheduled(int cuentaId, BigDecimal importe, int subCategoriaId, String descripcion) {
        viewModel.cuentaId = cuentaId;
        viewModel.cuenta = FinanceDataBase.getCuentaDao().getDtById(viewModel.cuentaId);
        viewModel.importe = importe;
        selectSubCategory(subCategoriaId);
        viewModel.movimiento.setMovimientoImporte(importe);
        etNombre.setText(descripcion);
    }

    /**
     * Looks up the subcategory's icon and circle colour by resource name and keeps the ids in
     * viewModel. onCreate's new-movement branch reuses those ids later, for example after a
     * prefill has picked a subcategory.
     */
    public final void loadSubcategoryIcon() {
        ImageView ivCategoria = findViewById(R.id.imageCat_id_recycler);
        Resources res= getResources();
        viewModel.iconRes = getResources().getIdentifier(viewModel.subCategoria.getSubCategoriaIcono(), "drawable", getPackageName());
        viewModel.colorRes = res.getIdentifier(viewModel.subCategoria.getSubCategoriaCircleColor(), "color", getPackageName());

        Glide.with(this).load(viewModel.iconRes).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivCategoria);
        cardCategoria.setCardBackgroundColor(res.getColor(viewModel.colorRes));
    }

    @Override
    public final void onDeleteConfirmed(boolean confirmed) {
        if (confirmed) {
            // The movements generated by the scheduled movement are collected before
            // deleteMovimientoProgramado runs, and are then passed to syncScheduledDelete for the
            // remote side. Both branches end in finishAndReturn; only premium users with a user id
            // sync.
            ArrayList oldRI = FinanceDataBase.getMovimientoDao().listByProgramado(viewModel.movimientoProgramado.getMovimientoProgramadoId());
            MovementQuery.deleteMovimientoProgramado(this, viewModel.movimientoProgramado.getMovimientoProgramadoId(), confirmed);
            if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(viewModel.userId)) {
                MovementQuery.syncScheduledDelete(viewModel.userId, viewModel.movimientoProgramado, oldRI, new SyncCallback(0));
                finishAndReturn();
            } else {
                finishAndReturn();
            }
        }
    }

    /**
     * The picker opens at the current clock time in 24-hour mode, not at the movement's time. The
     * chosen hour and minute are stored and applied to fecha, so a later change of date keeps
     * them.
     */
    public final void showTimePicker() {
        Calendar calendario = Calendar.getInstance();
        int actualHora = calendario.get(Calendar.HOUR_OF_DAY);
        int actualMiunto = calendario.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int horaSeleccionada, int minutoSeleccionado) {
                viewModel.hora = horaSeleccionada;
                viewModel.minuto = minutoSeleccionado;
                viewModel.fecha = DateUtils.withTime(horaSeleccionada, minutoSeleccionado, viewModel.fecha);
                tvHora.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.fecha));
            }
        }, actualHora, actualMiunto, true);
        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }

    /**
     * isSimpleMovement true (modes 3 and 4 for scheduled items) shows a plain yes/no
     * ConfirmDialog. Otherwise a ConfirmOptionDialog is shown whose message is picked in order: an
     * income category first, then mode 7 (which also changes title and button text), then the
     * default. So in mode 7 with an income category the income message wins.
     */
    public final void showConfirmDialog() {
        if (isSimpleMovement()) {
            String title = getResources().getString(R.string.activity_add_mov_error3);
            String message = getResources().getString(R.string.activity_add_mov_error4);
            String textoAceptar = getResources().getString(R.string.dialog_confirm_yes);
            ConfirmDialog confirmDialog = new ConfirmDialog(title, message, textoAceptar);
            confirmDialog.show(getSupportFragmentManager(), "Confirmar");
        } else {
            String title = getResources().getString(R.string.activity_add_mov_header);
            String textoAceptar = getResources().getString(R.string.dialog_confirm_yes);
            String message;
            if ((viewModel.categoria != null) && (viewModel.categoria.getCategoriaSigno() == 1)) {
                message = getResources().getString(R.string.activity_add_mov_error5);
            } else if (viewModel.modo == 7) {
                title = getResources().getString(R.string.activity_add_cuenta_header2);
                textoAceptar = getResources().getString(R.string.activity_add_cuenta_body5);
                message = getResources().getString(R.string.activity_add_cuenta_cta3);
            } else {
                message = getResources().getString(R.string.title_add_mov_normal);
            }
            ConfirmOptionDialog confirmDialog =  new ConfirmOptionDialog(0);
            confirmDialog.message = message;
            confirmDialog.title = title;
            confirmDialog.buttonText = textoAceptar;
            confirmDialog.show(getSupportFragmentManager(), "Confirmar");
        }
    }

    /**
     * Receives the amount from CalcDialog. On a new movement the first amount also triggers
     * category selection: the picker if SelectorCategory is true (the default), otherwise
     * SubCategoriaDefecto. showCategoryPending is cleared in either branch.
     */
    @Override
    public final void onValueEntered(int requestCode, BigDecimal amount) {
        viewModel.importe = amount;
        etImporte.setText(FinanzasUtil.formatAmount(amount));
        // A new amount can change what MovimientoLoader reports, so the header hint is reloaded on
        // every entry.
        startAsyncLoad(viewModel.showBudget, viewModel.fecha, viewModel.cuenta, viewModel.subCategoria, viewModel.categoria);

        if (viewModel.showCategoryPending) {
            SharedPreferences sharedPref = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);

            if (sharedPref.getBoolean("SelectorCategory", true)) {
                showCategoryDialog(viewModel.tipoSigno);
                viewModel.showCategoryPending = false;
            } else {
                // The fallback subcategory from getDefaultSubCategoria is worked out on every
                // call, even when SubCategoriaDefecto is stored, because Java evaluates the
                // argument first.
                selectSubCategory(sharedPref.getInt("SubCategoriaDefecto",
                        FinanzasUtil.getDefaultSubCategoria(this).getSubCategoriaId()));
                viewModel.showCategoryPending = false;
            }
        }
    }

    /**
     * recurring shows the recurrence block, sets viewModel.recurring and hides attachment and
     * receipt controls (the lists become INVISIBLE, the buttons and labels GONE); false reverses
     * each of these. allowAutoClose only shows or hides the recurring checkbox: the checkbox
     * listener and mode 3 pass true, while edit, copy and mode 7 pass false.
     */
    public final void setRecurringMode(boolean recurring, boolean allowAutoClose) {
        ImageButton FABadjuntos = findViewById(R.id.back_add_attach_id);
        ImageButton FABTickets = findViewById(R.id.back_add_tickets_id);
        RelativeLayout layoutRecurrent = findViewById(R.id.layoutRecurrent_id);

        if (allowAutoClose) {
            checkRecurring.setVisibility(View.VISIBLE);
        } else {
            checkRecurring.setVisibility(View.GONE);
        }

        if (recurring) {
            layoutRecurrent.setVisibility(View.VISIBLE);
            viewModel.recurring = true;
            tvTipo.setText(R.string.activity_add_rec_block3);
            FABTickets.setVisibility(View.GONE);
            FABadjuntos.setVisibility(View.GONE);
            rvAttachments.setVisibility(View.INVISIBLE);
            rvTickets.setVisibility(View.INVISIBLE);
            findViewById(R.id.labelAdjuntos_id).setVisibility(View.GONE);
            findViewById(R.id.labelTickets_id).setVisibility(View.GONE);
        } else {
            layoutRecurrent.setVisibility(View.GONE);
            viewModel.recurring = false;
            tvTipo.setText(R.string.activity_add_recu_switch);
            FABTickets.setVisibility(View.VISIBLE);
            FABadjuntos.setVisibility(View.VISIBLE);
            rvAttachments.setVisibility(View.VISIBLE);
            rvTickets.setVisibility(View.VISIBLE);
            findViewById(R.id.labelAdjuntos_id).setVisibility(View.VISIBLE);
            findViewById(R.id.labelTickets_id).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAccountSelected(DTCuenta cuenta) {
        ImageView ivCuenta = findViewById(R.id.imageCuenta_id_recycler);
        // Both the id and the object are updated, because saveMovimiento compares cuentaId with
        // the scheduled account and reads cuenta for the save.
        viewModel.cuentaId = cuenta.getCuentaId();
        viewModel.cuenta = cuenta;
        tvCuenta.setText(cuenta.getCuentaMonedaSimbolo());
        Resources res= getResources();
        int iconCuentaId = res.getIdentifier(viewModel.cuenta.getCuentaIcono(), "drawable", getPackageName());
        Glide.with(this).load(iconCuentaId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivCuenta);
        cardCuenta.setCardBackgroundColor(res.getColor(getResources().getIdentifier(viewModel.cuenta.getCuentaCircleColor(), "color", getPackageName())));
        etCuenta.setText(viewModel.cuenta.getCuentaNombre() +  " - " + viewModel.cuenta.getCuentaMonedaSimbolo());
        // A different account can change the hint, so it is reloaded here as for amount, date and
        // category changes.
        startAsyncLoad(viewModel.showBudget, viewModel.fecha, viewModel.cuenta, viewModel.subCategoria, viewModel.categoria);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        String path = null;
        // Only request codes 3 (file chooser) and 4 (camera) are handled here; others, such as 7
        // from onTransferClick, stop at super.
        if (requestCode == 3 || requestCode == 4 || requestCode == 4) {
            if (resultCode == RESULT_OK) {
                try {
                    // For code 3 the chosen URI comes from the returned intent. For code 4 the
                    // camera has already written into viewModel.imageUri, and a null intent would
                    // throw inside the try, where the catch drops it.
                    if (requestCode != 4) {
                        viewModel.imageUri = result.getData();
                    }
                    DTAdjunto adjunto = new DTAdjunto("", "", viewModel.imageUri, null, true);
                    String pathImagen;

                    File file = new File(viewModel.imageUri.toString());
                    // Integer division of the file length in bytes: 9,000 bytes gives 8, which is
                    // refused with the "too big" toast showing 8; 7,000 bytes gives 6 and is
                    // accepted.
                    long sizeInKb = file.length() / 1024;
                    int imageSizeKb = Integer.parseInt(String.valueOf(sizeInKb));

                    if (imageSizeKb < 8) {
                        String image_name;

                        // With no MIME type the name comes from ContentUriResolver or, failing
                        // that, from the URI text. With a MIME type it is read from the provider's
                        // DISPLAY_NAME column, and path becomes the URI's path.
                        if (getContentResolver().getType(viewModel.imageUri) == null) {
                            path = ContentUriResolver.resolveName(this, viewModel.imageUri);

                            if (path == null) {
                                String uriText = viewModel.imageUri.toString();
                                if (uriText == null) {
                                    image_name = null;
                                } else {
                                    // rejects null bytes, then keeps the text after the last '/' or '\'
                                    for (int i = 0; i < uriText.length(); i++) {
                                        if (uriText.charAt(i) == '\0') {
                                            throw new IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
                                        }
                                    }
                                    // Keeps the text after whichever slash or backslash comes
                                    // last: ".../docs/b.jpg" gives "b.jpg". With neither present,
                                    // Math.max gives -1 and the whole text is kept.
                                    image_name = uriText.substring(Math.max(uriText.lastIndexOf('/'), uriText.lastIndexOf('\\')) + 1);
                                }
                            } else {
                                image_name = new File(path).getName();
                            }
                        } else {
                            Uri uri = viewModel.imageUri;
                            ContentResolver cr = getContentResolver();
                            // A null cursor, or a missing DISPLAY_NAME column, makes the steps
                            // below throw; the catch then prints it and no attachment is added.
                            Cursor cursor = cr.query(uri, null, null, null, null);
                            final String displayNamePath = MediaStore.MediaColumns.DISPLAY_NAME;
                            int nameIndex = cursor.getColumnIndex(displayNamePath);
                            cursor.moveToFirst();
                            image_name = cursor.getString(nameIndex);
                            cursor.close();
                            path = uri.getPath();
                        }
                        pathImagen = image_name;
                        if (requestCode == 3 || requestCode == 4) {
                            adjunto.setFileName(pathImagen);
                            adjunto.setPath(path);
                            // The new attachment goes at the end of viewModel.adjuntos and the
                            // adapter is told about that one insertion at the last index.
                            viewModel.adjuntos.add(adjunto);
                            viewModel.adjuntosAdapter.notifyItemInserted(viewModel.adjuntos.size() - 1);
                        }
                    } else {
                        Toast toast2 = Toast.makeText(this, String.format(getResources().getString(R.string.imagen_muy_grande), 8), Toast.LENGTH_LONG);
                        toast2.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission requester is built first in onCreate; the attachment buttons use it
        // later.
        permissionsRequester = new MultiplePermissionsRequester(this, PermissionHelper.getPermissions());
        setContentView(R.layout.activity_add_movimiento);
        Toolbar toolbar = findViewById(R.id.toolbarAgregarMovimiento_id);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // setSupportActionBar has just installed the toolbar, so this second call assumes the
        // action bar is present, unlike the null check above it.
        getSupportActionBar().setElevation(0);

        // The ViewModels are scoped to this activity and survive recreation, which is how flags
        // like calcShown, showCategoryPending and the chosen tags outlive a rotation.
        viewModel = new ViewModelProvider(this).get(MovimientoViewModel.class);
        sharedViewModel = new ViewModelProvider(this).get(SharedMovimientoViewModel.class);

        FinanceDataBase = FinanzasDataBase.getDatabase(this);

        SharedPreferences sharedPref = getSharedPreferences("MisFinanzasPref", Context.MODE_PRIVATE);

        // "" when no Firestore user is stored; every remote path checks isNotEmpty on this value
        // together with AccessChecker.isPremium.
        viewModel.userId = sharedPref.getString("fsUserId", "");

        viewModel.showBudget = sharedPref.getBoolean("ShowBudget", true);
        viewModel.fechaFormato = sharedPref.getInt("FechaFormato", 1);
        viewModel.horaFormato = sharedPref.getInt("HoraFormato", 1);

        // Starts with the expense colours and title, because the sign is not known yet;
        // applyTypeTheme repaints once the mode has been chosen.
        setStatusBarColors(R.color.colorEgresoDark, R.color.colorBackgroundEgreso);
        getSupportActionBar().setTitle(R.string.activity_add_movement_header2);

        Intent intent = getIntent();
        viewModel.movimientoParam = intent.getIntExtra("ParamMovimiento", 0);
        viewModel.movimientoProgramadoId = intent.getIntExtra("MovimientoProgramadoId", 0);
        viewModel.movimientoACopiarId = intent.getIntExtra("MovimientoACopiarId", 0);
        viewModel.eliminar = intent.getBooleanExtra("MovimientoEliminar", false);
        viewModel.audioCuentaId = intent.getIntExtra("ARG_AUDIO_TRN_CUENTAID", 0);
        viewModel.scanCuentaId = intent.getIntExtra("ARG_SCAN_TRN_CUENTAID", 0);
        viewModel.modoWidget = intent.getBooleanExtra("ModoWidget", false);

        // One calculator instance is set up with an initial value of zero and shared by the amount
        // field's click listener and the automatic opening for new movements, both of which check
        // isAdded first so it is never shown twice.
        CalcDialog calcDialog = new CalcDialog();
        FinanzasUtil.configureCalc(calcDialog.getSettings(), true, BigDecimal.ZERO);

        chipGroupEtiquetas = findViewById(R.id.chipGroupEtiquetas_id);

        layoutCategoria = findViewById(R.id.cardLayoutCategoria_Rec_id);
        etImporte = findViewById(R.id.EditTxtMonto_id);
        // Input type 0 keeps the keyboard away, so the amount can only be entered through the
        // calculator.
        etImporte.setInputType(0);

        etImporte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calcDialog.getSettings().setInitialValue(viewModel.importe);
                if (!calcDialog.isAdded()) {
                    AnalyticsLogger.logClick();
                    calcDialog.show(getSupportFragmentManager(), "calc_dialog_agr");
                }
            }
        });

        etNombre = findViewById(R.id.InputTxtNombreMov_id);
        tvFecha = findViewById(R.id.txtDate_id_rec);
        tvHora = findViewById(R.id.txtHour_id);
        ivHora = findViewById(R.id.imageHour_id);
        layoutFecha = findViewById(R.id.constraintLayouFech_id);
        tvTipo = findViewById(R.id.txtBtnTipoMov_id);
        tvPendiente = findViewById(R.id.txtPendiente_id);
        etSubcategoria = findViewById(R.id.edtxt_subcategoria_id);

        final RelativeLayout layoutSubcategoria = findViewById(R.id.cardLayoutSubCategoria_id);
        tvCuenta = findViewById(R.id.txt_cuenta_id);
        final Button btnConfirm = findViewById(R.id.btnConfirm_id);
        etCuenta = findViewById(R.id.edtxt_cuenta_id);
        final RelativeLayout cardCuenta1 = findViewById(R.id.cardLayoutCuenta_id);
        cardCuenta = findViewById(R.id.cardCuenta_id);

        chipHoy = findViewById(R.id.chipHoy_id);
        chipAyer = findViewById(R.id.chipAyer_id);
        chipOtroDia = findViewById(R.id.chipOtroDia_id);
        chipGroupFecha = findViewById(R.id.chipGroupFecha_id);
        final ImageButton FABadjuntos = findViewById(R.id.back_add_attach_id);
        final ImageButton FABTickets = findViewById(R.id.back_add_tickets_id);
        rvAttachments = findViewById(R.id.rvAttachments_id);
        rvTickets = findViewById(R.id.rvTickets_id);
        final ImageView ivCategoria = findViewById(R.id.imageCat_id_recycler);
        cardCategoria = findViewById(R.id.cardCategory_id);
        final RelativeLayout layoutBtnCategoria = findViewById(R.id.cardLayoutBtnCategory_id);
        etCantRepeticiones = findViewById(R.id.EditTxtCantRep_id);
        checkRecurring = findViewById(R.id.checkRecurring_id);
        chipDiario = findViewById(R.id.chipDiario_id);
        chipBiweekly = findViewById(R.id.chipQuincenal_id);
        chipMonthly = findViewById(R.id.chipMensual_id);
        chipQuarterly = findViewById(R.id.chipTrimestral_id);
        chipSemiannual = findViewById(R.id.chipSemestral_id);
        chipAnnual = findViewById(R.id.chipAnual_id);
        chipBimonthly = findViewById(R.id.chipBimestral_id);
        chipWeekly = findViewById(R.id.chipSemanal_id);
        tvHeader = findViewById(R.id.TVobtnSoloRegistrar_id);

        viewModel.movimientoProgramadoAdelantarId = intent.getIntExtra("MovimientoProgramadoAdelantarId", 0);
        viewModel.movimientoProgramadoExclusionId = intent.getIntExtra("MovimientoProgramadoExlusionId", 0);
        String ds = intent.getStringExtra("MovimientoProgramadoAdelantarDate");

        if (ds != null) {
            viewModel.adelantoDate = DateUtils.parseDate(ds);
        }

        // The extras are checked in a fixed order: ParamMovimiento, then MovimientoProgramadoId,
        // MovimientoACopiarId and MovimientoProgramadoAdelantarId. With both ParamMovimiento and
        // MovimientoProgramadoId set, mode 2 wins and the scheduled id is ignored here.
        if (viewModel.movimientoParam != 0) {
            viewModel.modo = 2;
        } else if (viewModel.movimientoProgramadoId != 0) {
            viewModel.modo = 4;
            viewModel.movimientoProgramado = FinanceDataBase.getScheduledMovementDao().getById(viewModel.movimientoProgramadoId);
        } else if (viewModel.movimientoACopiarId != 0) {
            viewModel.modo = 6;
            // A copy reuses movimientoParam to hold the id of the movement to copy.
            viewModel.movimientoParam = viewModel.movimientoACopiarId;
        } else if (viewModel.movimientoProgramadoAdelantarId != 0) {
            viewModel.movimientoProgramado = FinanceDataBase.getScheduledMovementDao().getById(viewModel.movimientoProgramadoAdelantarId);
            viewModel.modo = 7;
        } else {
            // An audio prefill that throws, for example on an unreadable amount, is silently
            // dropped, and the form keeps whatever was filled before the failure. The scan branch
            // below has no catch, so a failure there leaves onCreate.
            if (viewModel.audioCuentaId != 0) {
                try {
                    String descAudio = intent.getStringExtra("ARG_AUDIO_TRN_DESC");
                    Date fechaAudio = DateUtils.parseDate(intent.getStringExtra("ARG_AUDIO_TRN_FECHA"));
                    BigDecimal importeAudio = new BigDecimal(intent.getStringExtra("ARG_AUDIO_TRN_IMPORTE"));
                    int subCategoriaIdAudio = intent.getIntExtra("ARG_AUDIO_TRN_SUBCATEGORIAID", 0);
                    Date horaAudio = Calendar.getInstance().getTime();
                    prefillMovimiento(descAudio, fechaAudio, horaAudio, importeAudio, subCategoriaIdAudio, 0, null);
                } catch (Exception e) {
                }
            } else if (viewModel.scanCuentaId != 0) {
                String descScan = intent.getStringExtra("ARG_SCAN_TRN_DESC");
                Date fechaScan = DateUtils.parseDate(intent.getStringExtra("ARG_SCAN_TRN_FECHA"));
                Date horaScan = Calendar.getInstance().getTime();
                BigDecimal importeScan = new BigDecimal(intent.getStringExtra("ARG_SCAN_TRN_IMPORTE"));
                int subCategoriaIdScan = intent.getIntExtra("ARG_SCAN_TRN_SUBCATEGORIAID", 0);
                String imageNameScan = intent.getStringExtra("ARG_SCAN_TRN_PATH");
                viewModel.scanItemRecId = intent.getIntExtra("ARG_SCAN_TRN_ITEMREC", 0);
                prefillMovimiento(descScan, fechaScan, horaScan, importeScan, subCategoriaIdScan, viewModel.scanItemRecId, imageNameScan);
            }
            // Audio and scan prefills, and the plain case, all end as mode 1.
            viewModel.modo = 1;
        }

        int intentCuentaId = intent.getIntExtra("MovimientoCuentaId", 0);

        // The account is chosen in order: the prefill's account, then MovimientoCuentaId, then the
        // first id in getSelectedAccountIds. For example, a scan with MovimientoCuentaId 0 ends on
        // the first selected account.
        if (viewModel.cuentaId == 0) {
            viewModel.cuentaId = intentCuentaId;
        }

        if (viewModel.cuentaId == 0) {
            viewModel.cuentaId = ((ContextoAplicacion)getApplication()).getSelectedAccountIds()[0];
        }

        viewModel.pendiente = false;

        chipOtroDia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker(ActivityAgregarMovimiento.this);
            }
        });

        etSubcategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategoryDialog(viewModel.tipoSigno);
            }
        });

        layoutSubcategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategoryDialog(viewModel.tipoSigno);
            }
        });

        final Button btnTipo = findViewById(R.id.imageBtnTipo_id);

        btnTipo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type button opens the picker for the opposite sign: expense (-1) opens
                // income (1), and any other sign opens expense. Choosing a category then sets the
                // new sign.
                if (viewModel.tipoSigno == -1) {
                    showCategoryDialog(1);
                } else {
                    showCategoryDialog(-1);
                }
            }
        });

        cardCategoria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCategoryDialog(viewModel.tipoSigno);
            }
        });

        layoutBtnCategoria.setVisibility(View.GONE);
        tvLabel1 = findViewById(R.id.labelSucursal_id);
        tvLabel2 = findViewById(R.id.labelEtiquetas_id);
        // The tags label opens the tag picker on a copy of the movement's tags, so that a cancel
        // keeps them; its answer comes back in onDialogSeleccionarEtiquetas.
        tvLabel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is passed, so the picker works on its own list instead of
                // viewModel.etiquetas.
                new DFSeleccionarEtiqueta(new ArrayList<>(viewModel.etiquetas)).show(getSupportFragmentManager(), "Etiquetas");
            }
        });
        tvLabel3 = findViewById(R.id.txtLabelVendedor_id);
        tvRecurrenceHint = findViewById(R.id.switchRecuHint_id);

        tvFecha.setInputType(0);
        tvFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker(ActivityAgregarMovimiento.this);
            }
        });

        tvHora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });

        ivHora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });

        findViewById(R.id.labelHora_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker();
            }
        });

        layoutFecha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker(ActivityAgregarMovimiento.this);
            }
        });

        tvCuenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CuentaPickerDialog(false).show(getSupportFragmentManager(), "missiles");
            }
        });

        final ImageButton btnTransferencia = findViewById(R.id.btnTransferencia_id);

        btnTransferencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleChoiceDialog dialog = new SimpleChoiceDialog();
                dialog.show(getSupportFragmentManager(), "missiles");
            }
        });

        etCuenta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CuentaPickerDialog(false).show(getSupportFragmentManager(), "missiles");
            }
        });

        cardCuenta1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CuentaPickerDialog(false).show(getSupportFragmentManager(), "missiles");
            }
        });

        // -1 means no frequency chosen; saveMovimiento refuses a recurring save while it stays -1.
        viewModel.frecuencia = -1;
        boolean isMovimientoProgramado = intent.getBooleanExtra("VengoDeAgregarMovProg", false);

        // Coming from the scheduled-movement screen turns whatever mode was chosen above into mode
        // 3, ticks the recurring box and shows the recurrence block.
        if (isMovimientoProgramado) {
            viewModel.modo = 3;
            checkRecurring.setChecked(true);
            setRecurringMode(true, true);
        }

        checkRecurring.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setRecurringMode(isChecked, true);
            }
        });

        chipGroupFrecuencia = findViewById(R.id.chipGroupFrecuencia_id);
        // Maps chips to frequency codes: daily 1, biweekly 2, monthly 3, quarterly 4, weekly 5,
        // semiannual 6, annual 7, bimonthly 8, and no chip -1. Every code except weekly also sets
        // recurring to true, so checking weekly alone leaves viewModel.recurring unchanged.
        chipGroupFrecuencia.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.chipDiario_id:
                        viewModel.recurring = true;
                        viewModel.frecuencia = 1;
                        break;
                    case R.id.chipQuincenal_id:
                        viewModel.recurring = true;
                        viewModel.frecuencia = 2;
                        break;
                    case R.id.chipMensual_id:
                        viewModel.recurring = true;
                        viewModel.frecuencia = 3;
                        break;
                    case R.id.chipTrimestral_id:
                        viewModel.recurring = true;
                        viewModel.frecuencia = 4;
                        break;
                    case R.id.chipSemestral_id:
                        viewModel.recurring = true;
                        viewModel.frecuencia = 6;
                        break;
                    case R.id.chipAnual_id:
                        viewModel.recurring = true;
                        viewModel.frecuencia = 7;
                        break;
                    case R.id.chipBimestral_id:
                        viewModel.recurring = true;
                        viewModel.frecuencia = 8;
                        break;
                    case R.id.chipSemanal_id:
                        viewModel.frecuencia = 5;
                        break;
                    default:
                        viewModel.frecuencia = -1;
                        break;
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button always passes showAllOptions true, which enables the mode 7
                // and mode 4 date checks in saveMovimiento.
                saveMovimiento(viewModel.modo, true, viewModel.recurring, viewModel.frecuencia, viewModel.fecha, viewModel.subCategoria);
            }
        });

        FABadjuntos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Source 0 is the file chooser and source 1 the camera; selectAttachmentSource
                // applies the three-attachment limit before either opens.
                selectAttachmentSource(ActivityAgregarMovimiento.this, 0);
            }
        });

        FABTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAttachmentSource(ActivityAgregarMovimiento.this, 1);
            }
        });

        // Each RecyclerView gets its own manager, because a LayoutManager can belong to only one
        // RecyclerView at a time.
        LinearLayoutManager Linearlayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager Linearlayout2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rvAttachments.setLayoutManager(Linearlayout);
        rvTickets.setLayoutManager(Linearlayout2);

        // Only Hoy and Ayer are handled here; Otro día opens the date picker through its own click
        // listener.
        chipGroupFecha.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                if (checkedId == R.id.chipHoy_id) {
                    viewModel.fecha = Calendar.getInstance().getTime();
                    updateDateAndRefresh();
                } else if (checkedId == R.id.chipAyer_id) {
                    viewModel.fecha = DateUtils.addDays(-1, Calendar.getInstance().getTime());
                    updateDateAndRefresh();
                }
            }
        });

        boolean pendiente = intent.getBooleanExtra("MovimientoEsPendiente", false);
        switchPendiente = findViewById(R.id.switchPendiente_id);
        // The switch reads as "not pending": checked means pendiente false. A movement passed in
        // as pending starts with the switch off and the pending text.
        switchPendiente.setChecked(!pendiente);
        viewModel.pendiente = pendiente;
        if (pendiente) {
            tvPendiente.setText(R.string.activity_add_pendi_switch1);
        } else {
            tvPendiente.setText(R.string.activity_add_pendi_switch2);
        }

        switchPendiente.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                viewModel.pendiente = !isChecked;

                if (isChecked) {
                    tvPendiente.setText(R.string.activity_add_pendi_switch2);
                } else {
                    tvPendiente.setText(R.string.activity_add_pendi_switch1);
                }
            }
        });
        Resources res = getResources();

        // Edit and copy load the movement straight from the DAO, on the main thread, and wrap it
        // in a MutableLiveData so that AccountObserver fills the form once the activity is
        // started. A copy loads the source movement but becomes mode 1, so it is saved as a new
        // one. This branch skips updateAccountView, updateDayChips and configureViews.
        if (viewModel.modo == 2 || viewModel.modo == 6) {
            setRecurringMode(false, false);
            int id = (viewModel.modo == 2)? viewModel.movimientoParam : 0;

            if (viewModel.modo == 6) {
                id = viewModel.movimientoACopiarId;
                viewModel.modo = 1;
            }

            new MutableLiveData<>(viewModel.repo.movimientoDao.loadMovimiento(id)).observe(this, new AccountObserver(this, res));
        } else {
            // Modes 4 and 7 start from a scheduled movement. Mode 4 hides the date chips and the
            // attachment and receipt controls. Mode 7 creates a fresh movement linked to the
            // scheduled id, marked as brought forward, with its own confirm text and colour.
            if (viewModel.modo == 4 || viewModel.modo == 7) {
                if (viewModel.modo != 7) {
                    final ImageButton FABTicket = findViewById(R.id.back_add_attach_id);
                    final ImageButton FABTicket2 = findViewById(R.id.back_add_tickets_id);
                    chipGroupFecha.setVisibility(View.GONE);
                    FABTicket.setVisibility(View.GONE);
                    FABTicket2.setVisibility(View.GONE);
                    findViewById(R.id.labelAdjuntos_id).setVisibility(View.GONE);
                    findViewById(R.id.labelTickets_id).setVisibility(View.GONE);
                    tvTipo.setText(R.string.activity_add_rec_block3);
            } else {
                    setRecurringMode(false, false);
                    viewModel.movimiento = new DTMovimiento();
                    viewModel.movimiento.setMovimientoMovimientoProgramadoId(viewModel.movimientoProgramadoAdelantarId);
                    viewModel.movimiento.setMovimientoAdelantoMovProg(true);
                    btnConfirm.setText(R.string.activity_add_cuenta_cta5);
                    btnConfirm.setBackgroundColor(ContextCompat.getColor(this, R.color.colorIngresoBackground));
                }
                // Kept so saveMovimiento can refuse a mode 7 save whose account differs from the
                // scheduled movement's.
                viewModel.cuentaProgramadaId = viewModel.movimientoProgramado.getMovimientoProgramadoCuentaId();

                // With a stored exclusion, accion 3 fills the form from the exclusion's own values
                // and any other action from the scheduled movement; the date comes from the
                // exclusion in both cases. Mode 4 later replaces that date with the scheduled day.
                if (viewModel.movimientoProgramadoExclusionId != 0) {
                    ExclusionEntity exclusion = FinanceDataBase.getExclusionDao().findExclusionById(viewModel.movimientoProgramadoExclusionId);
                    viewModel.exclusionFsId = exclusion.fsId;
                    if (exclusion.accion == 3) {
                        fillFromScheduled(exclusion.cuentaId, exclusion.importe, exclusion.subcategoriaId, exclusion.descripcion);
                    } else {
                        fillFromScheduled(
                                viewModel.movimientoProgramado.getMovimientoProgramadoCuentaId(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoImporte(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoSubCategoriaId(),
                                viewModel.movimientoProgramado.getMovimientoProgramadoNombre()
                        );
                    }
                    viewModel.fecha = exclusion.fecha;
                } else {
                    fillFromScheduled(
                            viewModel.movimientoProgramado.getMovimientoProgramadoCuentaId(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoImporte(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoSubCategoriaId(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoNombre()
                    );
                }

                // Mode 7 without an exclusion uses the date passed in to bring forward, at the
                // scheduled movement's hour and minute. Mode 4 rebuilds the date from the stored
                // day, month and year plus that time, and keeps it as fechaOriginal so
                // saveMovimiento can tell whether it changed.
                if (viewModel.modo == 7) {
                    if (viewModel.movimientoProgramadoExclusionId == 0) {
                        viewModel.fecha = viewModel.adelantoDate;
                        viewModel.fecha = DateUtils.withTime(
                                DateUtils.hourOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                                DateUtils.minuteOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                                viewModel.fecha
                        );
                    }
                } else {
                    viewModel.fecha = DateUtils.createDate(
                            viewModel.movimientoProgramado.getMovimientoProgramadoDia(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoMes(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoAnio()
                    );
                    viewModel.fecha = DateUtils.withTime(
                            DateUtils.hourOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                            DateUtils.minuteOf(viewModel.movimientoProgramado.getMovimientoProgramadoFecha()),
                            viewModel.fecha
                    );
                    viewModel.fechaOriginal = viewModel.fecha;
                }

                applyTypeTheme();
                // Tags are read from the database only when none are held yet, so tags already in
                // the ViewModel survive recreation. Mode 7 looks them up with the id passed in to
                // bring forward, mode 4 with the scheduled id.
                if (viewModel.etiquetas == null || viewModel.etiquetas.size() == 0) {
                    viewModel.etiquetas = FinanceDataBase.getMovimientoProgramadoExclusionDao().findTagsByMovimiento(viewModel.modo == 7 ? viewModel.movimientoProgramadoAdelantarId : viewModel.movimientoProgramadoId);
                }
                if (viewModel.etiquetas != null) {
                    for (DTEtiqueta etiq : viewModel.etiquetas) {
                        addTagChip(etiq.getEtiquetaNombre(), etiq.getEtiquetaColor());
                    }
                }
                viewModel.importeProgramado = viewModel.movimientoProgramado.getMovimientoProgramadoImporte();
                loadSubcategoryIcon();
                tvFecha.setText(DateUtils.formatDate(viewModel.fechaFormato, viewModel.fecha));
                tvHora.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.fecha));
                etSubcategoria.setText(viewModel.subCategoria.getSubCategoriaNombre());
                etImporte.setText(FinanzasUtil.formatAmount(viewModel.importe));
                if (viewModel.movimientoProgramado.getMovimientoProgramadoCantRep() != null) {
                    etCantRepeticiones.setText(String.valueOf(viewModel.movimientoProgramado.getMovimientoProgramadoCantRep()));
                }
                if (viewModel.modo != 7) {
                    checkRecurring.setChecked(true);
                    viewModel.frecuencia = viewModel.movimientoProgramado.getMovimientoProgramadoFrecuencia();
                    // frecuenciaOriginal keeps the stored frequency so saveMovimiento can detect a
                    // change in mode 4.
                    int mFrecuencia = viewModel.frecuenciaOriginal = viewModel.frecuencia;
                    TextView tvFechaEnd = findViewById(R.id.txtTituloFechaRec_id);
                    String cadena = FinanzasUtil.buildFechaTitle(this,
                            viewModel.movimientoProgramado.getMovimientoProgramadoDia(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoMes(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoAnio(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoFrecuencia(),
                            viewModel.movimientoProgramado.getMovimientoProgramadoFin()

                    );
                    tvFechaEnd.setText(cadena);
                    // The recurring box is ticked and locked, so a scheduled movement cannot be
                    // turned back into a single one here.
                    checkRecurring.setEnabled(false);

                    if (viewModel.modo == 7) {
                        chipGroupFrecuencia.setVisibility(View.GONE);
                        checkRecurring.setVisibility(View.GONE);
                        chipGroupFrecuencia.setEnabled(false);
                        chipGroupFrecuencia.setClickable(false);
                        chipGroupFrecuencia.setOnCheckedChangeListener(null);
                        tvFecha.setOnClickListener(null);
                    } else {
                        // Checking the chip for the stored frequency runs the chip group listener,
                        // which writes the same code back and, for every code except weekly, sets
                        // recurring to true.
                        switch (mFrecuencia) {
                            case 1:
                                chipDiario.setChecked(true);
                                break;
                            case 2:
                                chipBiweekly.setChecked(true);
                                break;
                            case 3:
                                chipMonthly.setChecked(true);
                                break;
                            case 4:
                                chipQuarterly.setChecked(true);
                                break;
                            case 5:
                                chipWeekly.setChecked(true);
                                break;
                            case 6:
                                chipSemiannual.setChecked(true);
                                break;
                            case 7:
                                chipAnnual.setChecked(true);
                                break;
                            case 8:
                                chipBimonthly.setChecked(true);
                                break;
                        }
                    }
                }
            } else {
                // For a new movement the account comes from cuentaId, but when more than one
                // account is selected a saved CuentaDefecto that exists replaces it. For example,
                // with accounts 3 and 5 selected and CuentaDefecto 5, account 5 is used.
                viewModel.modo = 1;
                viewModel.cuenta = FinanceDataBase.getCuentaDao().getDtById(viewModel.cuentaId);
                if (((ContextoAplicacion)getApplication()).getSelectedAccountIds().length > 1) {
                    int cuentaDefecto = sharedPref.getInt("CuentaDefecto", 0);
                    if (cuentaDefecto != 0) {
                        DTCuenta cuenta = FinanceDataBase.getCuentaDao().getDtById(cuentaDefecto);
                        if (cuenta != null) {
                            viewModel.cuenta = cuenta;
                        }
                    }
                }
                // A sign already set, such as by a prefill's subcategory or a kept ViewModel, is
                // left alone. Otherwise MovimientoTipoIngreso is used when non-zero, and failing
                // that MovimientoTipoEgreso with -1 as its default.
                if (viewModel.tipoSigno == 0) {
                    viewModel.tipoSigno = intent.getIntExtra("MovimientoTipoIngreso", 0);
                    if (viewModel.tipoSigno == 0) {
                        viewModel.tipoSigno = intent.getIntExtra("MovimientoTipoEgreso", -1);
                    }
                }
                applyTypeTheme();
                // Uses the icon and colour ids that loadSubcategoryIcon stored, for example after
                // a prefill picked a subcategory.
                Glide.with(this).load(viewModel.iconRes).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivCategoria);
                cardCategoria.setCardBackgroundColor(res.getColor(viewModel.colorRes));
                viewModel.movimiento.setMovimientoPendiente(pendiente);
                tvFecha.setText(DateUtils.formatDate(viewModel.fechaFormato, viewModel.fecha));
                tvHora.setText(DateUtils.formatTime(viewModel.horaFormato, viewModel.fecha));
                // The first amount entered will open the category picker or apply the default
                // subcategory, as onValueEntered describes.
                viewModel.showCategoryPending = true;
                // The calculator opens on its own only once per ViewModel, so not again after a
                // rotation, and never for audio or scan prefills, which already carry an amount.
                if (!viewModel.calcShown && viewModel.audioCuentaId == 0 && viewModel.scanCuentaId == 0) {
                    viewModel.calcShown = true;
                    if (!calcDialog.isAdded()) {
                        AnalyticsLogger.logClick();
                        calcDialog.show(getSupportFragmentManager(), "calc_dialog_agr2");
                    }
                }

                if (viewModel.etiquetas != null) {
                    for (DTEtiqueta etiq : viewModel.etiquetas) {
                        addTagChip(etiq.getEtiquetaNombre(), etiq.getEtiquetaColor());
                    }
                }
                if (viewModel.scanCuentaId != 0) {
                    checkRecurring.setVisibility(View.GONE);
                }
            }

            // Runs for every mode except edit and copy, whose form is filled by AccountObserver;
            // it needs viewModel.cuenta to be set by the branches above.
            updateAccountView(res);
            updateDayChips();
            configureViews();
        }
    }

    /**
     * The activity is both the context and the OnDateSetListener, so the chosen day arrives in
     * onDateSet. Calendar months start at 0, and the picker is opened on that month as is.
     */
    public static void showDatePicker(ActivityAgregarMovimiento fragment, Date fecha) {
        Calendar calendar = DateUtils.toCalendar(fecha);
        new DatePickerDialog(fragment, fragment, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows what MovimientoLoader worked out for the chosen account, subcategory and date.
     */
    public final void showLoadedHint(String hint) {
        tvHeader.setText(hint);
        // An empty hint hides the header instead of showing an empty line.
        tvHeader.setVisibility(hint.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * With no date set yet the picker opens on today.
     */
    public static void openDatePicker(ActivityAgregarMovimiento fragment) {
        Date fecha = fragment.viewModel.fecha;
        if (fecha != null) {
            showDatePicker(fragment, fecha);
        } else {
            showDatePicker(fragment, Calendar.getInstance().getTime());
        }
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        // The picker's month starts at 0, so one is added: picking March gives month 2, and the
        // date is built as createDate(day, 3, year). The chips are updated first, then
        // updateDateAndRefresh puts the saved hour and minute back on the new day.
        viewModel.fecha = DateUtils.createDate(day, month + 1, year);
        updateDayChips();
        updateDateAndRefresh();
    }

    public static void selectAttachmentSource(ActivityAgregarMovimiento fragment, int source) {
        // The source is saved before the limit check, so launchAttachmentPicker reads it even when
        // it runs later, after permissions are requested.
        fragment.viewModel.attachmentSource = source;
        // Only regular attachments count toward the limit of three, matching the three attachment
        // slots filled on save; receipts are not counted. The limit message gets "3" appended.
        if (fragment.viewModel.adjuntos.size() < 3) {
            if (fragment.permissionsRequester.d()) {
                fragment.launchAttachmentPicker();
            } else {
                PermissionHelper.requestPermissions(fragment, fragment.permissionsRequester, () -> fragment.launchAttachmentPicker());
            }
        } else {
            String value = fragment.getResources().getString(R.string.activity_add_mov_toast_auth6);
            Toast t = Toast.makeText(fragment.getApplicationContext(), value + "3", Toast.LENGTH_LONG);
            t.show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The subscriptions are disposed before the views are set to null, so a late load or save
        // result cannot reach a view that is already gone.
        if (this.loadSubscription != null && !this.loadSubscription.isDisposed()) {
            DisposableHelper.dispose(this.loadSubscription);
        }

        if (this.saveSubscription != null && !this.saveSubscription.isDisposed()) {
            DisposableHelper.dispose(this.saveSubscription);
        }

        etNombre = null;
        tvCuenta = null;
        layoutCategoria = null;
        chipGroupFecha = null;
        chipHoy = null;
        chipOtroDia = null;
        tvFecha = null;
        tvHora = null;
        layoutFecha = null;
        tvTipo = null;
        etSubcategoria = null;
        etCuenta = null;
        etImporte = null;
        cardCategoria = null;
        tvRecurrenceHint = null;
        tvLabel1 = null;
        tvLabel2 = null;
        tvLabel3 = null;
        cardCuenta = null;
        chipGroupEtiquetas = null;
        chipGroupFrecuencia = null;
        chipDiario = null;
        chipBiweekly = null;
        chipMonthly = null;
        chipQuarterly = null;
        chipSemiannual = null;
        chipAnnual = null;
        chipBimonthly = null;
        chipWeekly = null;
        checkRecurring = null;
        etCantRepeticiones = null;
        rvAttachments = null;
        rvTickets = null;
        loadSubscription = null;
        saveSubscription = null;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        // Mode 1 gets menu 2 with its delete item hidden, mode 7 gets menu 3, and modes 2 and 4
        // get menu 2. Mode 3 inflates nothing, but true is still returned.
        if (viewModel.modo == 1) {
            menuInflater.inflate(R.menu.options_menu_2, menu);
            menu.findItem(R.id.menu_borrar_id).setVisible(false);
        } else {
            if (viewModel.modo == 7) {
                menuInflater.inflate(R.menu.options_menu_3, menu);
            } else {
                if (viewModel.modo == 2 || viewModel.modo == 4) {
                    menuInflater.inflate(R.menu.options_menu_2, menu);
                }
            }
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The checks are independent ifs, and the item is always passed on to super at the end.
        // Both borrar and adelantar_end open showConfirmDialog, which picks its dialog from the
        // mode.
        if (id == R.id.menu_borrar_id) {
            showConfirmDialog();
        }
        if (id == R.id.menu_adelantar_end) {
            showConfirmDialog();
        }
        if (id == R.id.menu_eliminar_id) {
            String title = getResources().getString(R.string.activity_add_rec_dialog_eliminar1);
            String message = getResources().getString(R.string.activity_add_rec_datos3);
            String textoAceptar = getResources().getString(R.string.dialog_confirm_yes);
            // Clearing pendingConfirm marks the next onConfirmacion as coming from this prompt,
            // not from the exclusion prompt in saveMovimiento.
            viewModel.pendingConfirm = false;
            OpcionesDialog opcionesDialog = new OpcionesDialog(0, title, message, textoAceptar);
            opcionesDialog.show(getSupportFragmentManager(), "Confirmar");
        }
        if (item.getItemId() == android.R.id.home){
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void setTags(List<DTEtiqueta> tags) {
        viewModel.etiquetas = tags;
        // All chips are removed before rebuilding them from the new list, so no chip for a
        // replaced tag is left behind.
        chipGroupEtiquetas.removeAllViews();
        for (DTEtiqueta tag : viewModel.etiquetas) {
            addTagChip(tag.getEtiquetaNombre(), tag.getEtiquetaColor());
        }
    }

    /**
     * The tags picked in the tag picker replace the movement's. A tag typed there has id 0 and is
     * stored when the movement is saved (MovimientoSaveCallable).
     */
    @Override
    public final void onDialogSeleccionarEtiquetas(List<DTEtiqueta> etiquetasSeleccionadas) {
        setTags(etiquetasSeleccionadas);
    }

    @Override
    public final void onDialogSeleccionarEtiquetaNueva(int etiquetaId, String etiquetaNombre, String etiquetaColor) {
        // The new tag is added as given, with no check for one already using the same name.
        viewModel.etiquetas.add(new DTEtiqueta(etiquetaId, etiquetaNombre, etiquetaColor));
        addTagChip(etiquetaNombre, etiquetaColor);
    }

    @Override
    public final void onAttachmentSourceChosen(int source) {
        viewModel.attachmentSource = source;
        // Source 1 (camera) goes through the permission check; any other source opens the file
        // chooser at once. This path does not check the three-attachment limit that
        // selectAttachmentSource applies.
        if (source == 1) {
            if (permissionsRequester.d()) {
                launchAttachmentPicker();
            } else {
                PermissionHelper.requestPermissions(this, permissionsRequester, () -> launchAttachmentPicker());
            }
        } else {
            browseFile();
        }
    }
}
