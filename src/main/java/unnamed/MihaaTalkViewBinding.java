/*
 * View binding for the mihaa_talk_view layout. inflate creates the view tree, and bind looks up
 * four required children by ID and stores them with the root RelativeLayout. The view passed to
 * bind must be a RelativeLayout, or the cast fails. If any child is missing, binding stops with a
 * NullPointerException naming the resource of the first ID not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.LiveRoomGuideInfoModelView;
import subarea.filepath.axis.deadline.TTSearchSwiftSDK18SearchTabBarButtonView;
import androidx.viewbinding.ViewBinding;

public final class MihaaTalkViewBinding implements ViewBinding {

   public final ImageView cancelIcon;
   public final RelativeLayout rootView;
   public final LiveRoomGuideInfoModelView recordView;
   public final TTSearchSwiftSDK18SearchTabBarButtonView talkView;
   public final TextView titleView;

   private MihaaTalkViewBinding(RelativeLayout rootView, RelativeLayout layout, TTSearchSwiftSDK18SearchTabBarButtonView talkView, ImageView cancelIcon, LiveRoomGuideInfoModelView recordView, TextView titleView) {
      super();
      this.rootView = rootView;
      this.talkView = talkView;
      this.cancelIcon = cancelIcon;
      this.recordView = recordView;
      this.titleView = titleView;
   }

   public static MihaaTalkViewBinding bind(View view) {
      RelativeLayout layout = (RelativeLayout)view;
      // id tracks the ID being looked up, so after a failed lookup it still names the missing view
      // for the error message.
      int id = R.id.mihaa_chat_talkview_ani;
      TTSearchSwiftSDK18SearchTabBarButtonView talkView = (TTSearchSwiftSDK18SearchTabBarButtonView)ViewFinder.findById(view, R.id.mihaa_chat_talkview_ani);
      if(talkView != null) {
         id = R.id.mihaa_chat_talkview_cancel_ic;
         ImageView cancelIcon = (ImageView)ViewFinder.findById(view, R.id.mihaa_chat_talkview_cancel_ic);
         if(cancelIcon != null) {
            id = R.id.mihaa_chat_talkview_record;
            LiveRoomGuideInfoModelView recordView = (LiveRoomGuideInfoModelView)ViewFinder.findById(view, R.id.mihaa_chat_talkview_record);
            if(recordView != null) {
               id = R.id.mihaa_chat_talkview_title;
               TextView titleView = (TextView)ViewFinder.findById(view, R.id.mihaa_chat_talkview_title);
               if(titleView != null) {
                  // Reached only when all four lookups succeed.
                  return new MihaaTalkViewBinding(layout, layout, talkView, cancelIcon, recordView, titleView);
               }
            }
         }
      }

      // Example: if only the title is absent, id still holds mihaa_chat_talkview_title and the
      // message names that resource.
      String resourceName = view.getResources().getResourceName(id);
      String message = "Missing required view with ID: ".concat(resourceName);
      throw new NullPointerException(message);
   }

   public static MihaaTalkViewBinding inflate(LayoutInflater inflater) {
      // Inflates with no parent and leaves the view detached.
      return inflate(inflater, null, false);
   }

   public static MihaaTalkViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with false so that layout params can come from parent without attaching;
      // attachment is done by hand below.
      View view = inflater.inflate(R.layout.mihaa_talk_view, parent, false);
      if(attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
