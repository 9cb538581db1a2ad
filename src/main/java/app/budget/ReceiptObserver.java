/*
 * Reacts to the receipt record for ReceiptFragment. It copies the record's date, account, ticket
 * and linked-movements flag into the view model, resolves the account through the fragment's
 * database, and shows the ticket image, downloading it when the local file cannot be read. At the
 * end it registers a ReceiptItemsObserver, which takes over the item list and the totals.
 */
package app.budget;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.fentavo.expenless.R;
import com.fentavo.expenless.TiposDatos.DTReconocimiento;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.lifecycle.Observer;
import access.AccessChecker;
import app.movements.StorageTransfer;
import app.files.AdjuntoPathResolver;
import app.util.FinanzasUtil;
import com.fentavo.expenless.Actividades.DownloadErrorListener;

public final class ReceiptObserver implements Observer {

    public final ReceiptFragment fragment;
    public final View rootView;
    /**
     * Set after the first handled emission, so the item query is observed only once however often
     * the record changes.
     */
    private boolean itemsObserved;

    public ReceiptObserver(ReceiptFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onChanged(Object t) {
        ReceiptFragment f = fragment;
        DTReconocimiento receipt = (DTReconocimiento) t;
        // Null records, and emissions while the fragment has no activity, are ignored.
        if (null != receipt) {
            if (f.getActivity() != null) {
                f.viewModel.reconocimiento = receipt;
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String formattedDate = sdf.format(f.viewModel.reconocimiento.getReconocimientoFechaTicket());
                f.dateText.setText(formattedDate);

                // viewModel.analisis must already be non-null on the first emission, because the
                // items observer that assigns it is registered only later in this method.
                f.viewModel.analisis.setTieneMovimientosAsociasdos(f.viewModel.reconocimiento.isTieneMovimientosCreados());

                f.viewModel.cuentaId = f.viewModel.reconocimiento.getReconocimientoCuentaId();
                // The account is looked up by the record's account id and its FS id is written
                // back into the record; the account must exist, since its fields are read right
                // away.
                f.viewModel.cuenta = f.database.getCuentaDao().getDtById(f.viewModel.cuentaId);
                f.viewModel.reconocimiento.setReconocimientoCuentaFSId(f.viewModel.cuenta.getCuentaFSId());
                f.viewModel.fechaTicket = f.viewModel.reconocimiento.getReconocimientoFechaTicket();
                f.viewModel.ticket = receipt.getReconocimientoTicket();
                f.accountText.setText(f.viewModel.cuenta.getCuentaNombre());
                f.accountText.setOnClickListener(new AccountClickListener(f));
                String ticketFileName = f.viewModel.reconocimiento.getReconocimientoTicket();
                View view = rootView;
                // With no ticket file name, no image is loaded and the image gets no click
                // listener.
                if (null != ticketFileName) {
                    ImageView imageView = view.findViewById(R.id.ivTicket);

                    String finalPathName = AdjuntoPathResolver.resolvePath(f.getActivity(), "Tickets",
                            f.viewModel.reconocimiento.getReconocimientoTicket());
                    Uri ticketUri = Uri.fromFile(new File(finalPathName));
                    f.viewModel.ticketUri = ticketUri;
                    try {
                        // An IOException from reading the local file leads to a download only for
                        // premium users with a non-empty cloudId; TicketDownloadListener receives
                        // the same Uri and ImageView.
                        Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(f.getActivity().getContentResolver(), ticketUri);
                        imageView.setImageBitmap(imageBitmap);
                    } catch (IOException e) {
                        // The local image could not be loaded
                        if (AccessChecker.isPremium() && FinanzasUtil.isNotEmpty(f.viewModel.cloudId)) {
                            StorageTransfer.download(f.getActivity(), 2, f.viewModel.reconocimiento.getReconocimientoTicket(), "Tickets", f.viewModel.cloudId,
                                    new TicketDownloadListener(f, ticketUri, imageView), new DownloadErrorListener());
                        }
                    }
                    // The click listener is set whether or not the bitmap loaded, and it opens the
                    // same Uri.
                    imageView.setOnClickListener(new TicketImageClickListener(f,ticketUri));

                }
                // Items are looked up by viewModel.reconocimientoId, not by the received record,
                // and are observed once, with the activity as owner.
                if (!itemsObserved) {
                    itemsObserved = true;
                    f.viewModel.repository.itemDao.getReconocimientoInfo(f.viewModel.reconocimientoId).observe(f.getActivity(), new ReceiptItemsObserver(f, view));
                }

            }
        }

    }
}
