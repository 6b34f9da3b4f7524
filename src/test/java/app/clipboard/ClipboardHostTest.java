/*
 * Runs ClipboardHost under Robolectric with a real Activity. It checks that the shown dialog
 * carries the given title and message and a negative button labelled with the platform copy
 * string.
 */
package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The text shows in a dialog with a copy button. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardHostTest {
    @Test
    public void showsTitleMessageAndCopyButton() {
        // A dialog needs an activity context; setup drives the activity through its create, start
        // and resume steps.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ClipboardHost(activity).show("Title", "Some text");
        // Robolectric keeps track of the most recently shown AlertDialog, so this must run right
        // after show.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertEquals("Some text", shadowOf(dialog).getMessage().toString());
        // Comparing against the localized resource rather than a literal keeps the check valid in
        // any locale.
        assertEquals(activity.getString(android.R.string.copy), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
