/*
 * Shows text in an AlertDialog with a title and a negative copy button. The Context is held in a
 * static field, so each new instance replaces it for every other instance.
 */
package app.clipboard;

import android.app.AlertDialog;
import android.content.Context;

import com.github.ralmelia.parser.HelperUtils;
import com.github.ralmelia.parser.MiscHelper;

public final class ClipboardHost {
    static Context context;

    public ClipboardHost(Context context) {
        ClipboardHost.context = context;
    }

    public void show(String title, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(text);
        MiscHelper.setDialogTitle(builder, title);
        HelperUtils.negativeButton(builder, android.R.string.copy, new CopyOnClickListener(this, text));
        builder.show();
    }
}
