package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that ask for a runtime permission; the answer comes back to the subclass's
 * onRequestPermissionsResult with the given request code.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Where Android says a rationale is due, it is shown first and the permission is asked for once
     * the user agrees; otherwise it is asked for at once.
     */
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // This is false both on the first ask and after the user chose not to be asked again; in
        // both cases the request goes straight to the system.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
}
