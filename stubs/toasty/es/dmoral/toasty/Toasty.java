// Stand-in for the Toasty library (es.dmoral.toasty), which no registry here serves.
// Only the members the app calls: an error toast of a string resource.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
  public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
  public static final int LENGTH_LONG = Toast.LENGTH_LONG;

  /** Makes a plain Toast of the given string; the icon flag has no icon to show here. */
  public static Toast error(Context context, int message, int duration, boolean withIcon) {
    return Toast.makeText(context, context.getString(message), duration);
  }
}
