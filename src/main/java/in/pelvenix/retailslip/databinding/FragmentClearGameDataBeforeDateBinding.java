/*
 * Binds the fragment_clear_game_data_before_date layout: a LinearLayout root with a Button
 * btnClearData and a Spinner spnDate. Both inflate overloads end in bind, which finds the two
 * views by id. It either returns a binding with both set or throws a NullPointerException that
 * names the missing id.
 */
package in.pelvenix.retailslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.pelvenix.retailslip.R;

public final class FragmentClearGameDataBeforeDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearData;

  @NonNull
  public final Spinner spnDate;

  private FragmentClearGameDataBeforeDateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearData, @NonNull Spinner spnDate) {
    this.rootView = rootView;
    this.btnClearData = btnClearData;
    this.spnDate = spnDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClearGameDataBeforeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearGameDataBeforeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clear_game_data_before_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearGameDataBeforeDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each search so that, after a break, it still holds the id that
    // came back null; with btnClearData present and spnDate absent, the message names spnDate.
    missingId: {
      id = R.id.btnClearData;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      return new FragmentClearGameDataBeforeDateBinding((LinearLayout) rootView, btnClearData,
          spnDate);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
