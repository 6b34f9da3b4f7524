/*
 * Drives each guarded Android helper against real framework objects that Robolectric supplies,
 * then reads the effect back through the framework's own getters, so each assertion shows that the
 * call reached the framework. One Activity per test instance supplies the context for views, the
 * window, dialogs and preferences. The last test reads from the application context instead.
 */
package com.github.ralmelia.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guarded Android operations act on real views, dialogs, preferences and contexts. */
@RunWith(RobolectricTestRunner.class)
public class GuardedAndroidTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own activity,
     * which setup() takes through creation to the resumed state.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void actsOnViewsAndWindow() {
        TextView text = new TextView(activity);
        NetworkViewUtil.setTextValue(text, "hi");
        ObjectCasts.setTextColorOf(text, Color.RED);
        SpiderUtil.setTextGravity(text, Gravity.CENTER);
        assertEquals("hi", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Gravity.CENTER, text.getGravity());

        ImageView image = new ImageView(activity);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        ArrayValueHelper.setBitmapOn(image, bitmap);
        // assertSame shows the drawable holds the very Bitmap instance that was passed in.
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // scaleType takes no view and only returns a value, which is expected to be CENTER_CROP.
        assertEquals(ImageView.ScaleType.CENTER_CROP, NetworkViewUtil.scaleType());

        EditText edit = new EditText(activity);
        edit.setText("typed");
        // getText gives an Editable, so toString is needed before comparing with a String.
        assertEquals("typed", FileSource2.getText(edit).toString());

        ColorDrawable background = new ColorDrawable(Color.BLUE);
        SpiderUtil.setWindowBackground(activity.getWindow(), background);
        // The drawable is read back from the decor view, the view that shows the window
        // background, and must be the same object.
        assertSame(background, activity.getWindow().getDecorView().getBackground());
        assertEquals(activity.getComponentName(), XorHexCodec.componentOf(activity));
    }

    @Test
    public void buildsShowsAndDismissesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        DialogInterface.OnClickListener listener = (dialog, which) -> { };
        // Both builder helpers must return the Builder they were given so that calls can be
        // chained; assertSame proves that no new builder is made.
        assertSame(builder, MiscHelper.setDialogTitle(builder, "Title"));
        assertSame(builder, HelperUtils.negativeButton(builder, android.R.string.cancel, listener));
        AlertDialog dialog = builder.show();
        // The title is read through the Robolectric shadow because AlertDialog offers no public
        // getter for it.
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        // The helper receives a resource id rather than text, so the button label is compared with
        // that id resolved through the activity.
        assertEquals(activity.getString(android.R.string.cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        PrefsHelper.dismissDialog(dialog);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void readsAndWritesPreferences() {
        SharedPreferences prefs = activity.getSharedPreferences("test", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit().putString("s", "v");
        // The editor already holds an uncommitted "s" write, and putLong must return that same
        // editor for both values to be committed together.
        assertSame(editor, PrefsHelper.putLong(editor, "n", 5L));
        ObjectCasts.applyEditor(editor);
        // apply updates the in-memory preferences at once, so this read sees 5 without waiting for
        // the disk write.
        assertEquals(5L, prefs.getLong("n", 0L));
        // Getting "v" rather than the given default shows that the read went to the same
        // preferences file the editor wrote.
        assertEquals("v", PrefsHelper.getString(prefs, "s", "default"));
    }

    @Test
    public void readsFromContext() {
        Context app = RuntimeEnvironment.getApplication();
        Resources resources = SystemHelper.getResourcesOf(app);
        // The helpers must hand back the context's own objects, which is checked by identity.
        assertSame(app.getResources(), resources);
        assertSame(app.getPackageManager(), SystemHelper.getPackageManagerOf(app));
        // On an Activity, getBaseContext gives the context it wraps, not the activity itself.
        assertSame(activity.getBaseContext(), ReflectHelper.getBaseContext(activity));
        DisplayMetrics metrics = CommonUtils.displayMetrics(resources);
        assertSame(resources.getDisplayMetrics(), metrics);
        assertTrue(metrics.density > 0);
        // With COMPLEX_UNIT_DIP the pixel value is the dp value times density; for example 10 dp
        // at density 2.0 gives 20 px. The 0.001 tolerance absorbs float rounding.
        assertEquals(10 * metrics.density, MiscHelper.dimensionToPx(TypedValue.COMPLEX_UNIT_DIP, 10f, metrics), 0.001f);
    }
}
