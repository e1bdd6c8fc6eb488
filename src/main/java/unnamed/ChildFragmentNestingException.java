/*
 * Builds a fragment strict-mode violation whose message names the nested fragment, the parent it
 * was expected to sit in and the container ID, and notes that the parent's childFragmentManager
 * was not used.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.strictmode.Violation;

public final class ChildFragmentNestingException extends Violation {

   public ChildFragmentNestingException(Fragment fragment, Fragment parent, int id) {
      // The message comes from a static helper because nothing can run before the super
      // constructor call.
      super(fragment, buildMessage(fragment, parent, id));
   }

   private static String buildMessage(Fragment fragment, Fragment parent, int id) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      // A null parent throws here, and the error names it as expectedParentFragment, not parent.
      Intrinsics.checkNotNullParameter(parent, "expectedParentFragment");
      StringBuilder message = new StringBuilder("Attempting to nest fragment ");
      message.append(fragment);
      message.append(" within the view of parent fragment ");
      message.append(parent);
      message.append(" via container with ID ");
      String text = CallbackDispatcher.appendIntAndSuffix(message, " without using parent's childFragmentManager", id);
      return text;
   }
}
