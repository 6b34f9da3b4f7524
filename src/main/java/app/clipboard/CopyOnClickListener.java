/*
 * Handles a dialog button press by copying a fixed text to the system clipboard. It looks up the
 * clipboard service through the static context held on ClipboardHost.
 */
package app.clipboard;

final class CopyOnClickListener implements android.content.DialogInterface.OnClickListener {
   final ClipboardHost host ;
    final String text ;


    CopyOnClickListener( ClipboardHost host  , String text)
    {
        this.host = host  ;
        this.text = text ;
    }

    @Override
    public final void onClick( android.content.DialogInterface dialogInterface , int n )
    {
        // The service name is decoded from a byte literal, and the cast fails at runtime if that
        // name does not return a ClipboardManager.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) ClipboardHost.context.getSystemService(codec.StringDecoder.decode(new byte[]{}));
        // This overwrites the current clipboard contents. The button index is ignored, so every
        // button of the dialog copies the same text.
        clipboard.setText(this.text);
    }
}
