package app.clipboard;

final class CopyOnClickListener implements android.content.DialogInterface.OnClickListener {
   final ClipboardHost host ;
    final String text ;


    CopyOnClickListener( ClipboardHost host  , String str)
    {
        this.host = host  ;
        this.text = str ;
    }

    @Override
    public final void onClick( android.content.DialogInterface dialogInterface , int n )
    {
        android.content.ClipboardManager lemonade = (android.content.ClipboardManager) (ClipboardHost.context.getSystemService( codec.StringDecoder.decode( new byte[]{}   ) ));
        lemonade.setText(this.text);
    }
}
