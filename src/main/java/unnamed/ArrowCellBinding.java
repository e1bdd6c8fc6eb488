/*
 * Wraps an inflated arrow-cell layout for view binding. The inflate overloads load the layout and
 * hand the root to bind, which casts it and looks up the one required child view. The binding is
 * built only when that child is found; otherwise bind throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.MimeTypeSpecLayout;
import androidx.viewbinding.ViewBinding;

public final class ArrowCellBinding implements ViewBinding {
  @NonNull
  public final MimeTypeSpecLayout rootView;

  @NonNull
  public final View arrowCell;

  private ArrowCellBinding(@NonNull MimeTypeSpecLayout rootView,
      @NonNull MimeTypeSpecLayout layout, @NonNull View arrowCell) {
    this.rootView = rootView;
    this.arrowCell = arrowCell;
  }

  @Override
  @NonNull
  public MimeTypeSpecLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view by hand afterwards, so attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.mihaa_view_gameview_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a MimeTypeSpecLayout.
      MimeTypeSpecLayout layout = (MimeTypeSpecLayout) rootView;

      id = R.id.mihaa_iv_arrow_cell;
      View arrowCell = ViewFinder.findRequiredView(rootView, id);
      if (arrowCell == null) {
        // Leaving the labeled block skips the return and falls through to the exception below,
        // which names the missing view by its resource name.
        break missingId;
      }

      return new ArrowCellBinding(layout, layout, arrowCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
