/*
 * Handles the end of a Firestore query for accounts. On success it resets the accounts' sync mark,
 * imports the downloaded documents, saves the user's update date under selector 2 and puts a fresh
 * LiveData of all accounts into premiumHelper; on failure it only logs. State is shared through
 * premiumHelper: its a field is cast to CuentaDao, c to Application, and b receives the new
 * LiveData.
 */
package app.sync;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QuerySnapshot;
import com.zipoapps.premiumhelper.util.Z_2;

import app.accounts.AccountUtils;
import app.finance.dao.CuentaDao;
import model.UserRecord;
import app.util.FinanzasUtil;

public final class AccountsLoadListener implements OnCompleteListener<QuerySnapshot> {
    public final Z_2 premiumHelper;
    public final UserRecord user;

    public AccountsLoadListener(Z_2 premiumHelper, UserRecord user) {
        this.premiumHelper = premiumHelper;
        this.user = user;
    }

    @Override
    public void onComplete(Task<QuerySnapshot> resultDoc) {
        if (resultDoc.isSuccessful()) {
            Log.w("LOGTEST", "se obtuvieron cuentas. " + resultDoc.getResult().size(), resultDoc.getException());

            // An account the download does not bring stays at estado 1: the start's last step deletes it.
            ((CuentaDao) premiumHelper.a).resetSync(1);
            // Parseo de cuentas a la base de datos
            AccountUtils.importAccounts((Application) premiumHelper.c, resultDoc);
            // The date is saved only after the import, so if importAccounts throws, the previous
            // date stays stored.
            FinanzasUtil.saveLastUpdate((Application) premiumHelper.c, 2, user.getUpdateDate(2));

            // Refresco del objeto LiveData
            premiumHelper.b = ((CuentaDao) premiumHelper.a).getLiveAll();
        } else {
            // On failure nothing is reset or imported, so local accounts and the saved date stay
            // as they were.
            Log.w("LOGTEST", "Error getting documents. getCuentas", resultDoc.getException());
        }
    }
}
