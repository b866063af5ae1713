/*
 * Inflates or wraps the dialog_reward layout and holds typed references to a watch-video
 * container, an image, and title and content text views. Both inflate paths return bind's result.
 * bind checks the four required children in order and throws on the first missing one, naming it.
 */
package com.pridatra.speakercleaner2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridatra.speakercleaner2.R;

public final class DialogRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayoutCompat, so the lookup in bind assigns the found view to that class. A
   * different widget type under this id fails at runtime with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat btnWatchVideo;

  @NonNull
  public final ImageView imgPictureCommon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat btnWatchVideo, @NonNull ImageView imgPictureCommon,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnWatchVideo = btnWatchVideo;
    this.imgPictureCommon = imgPictureCommon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent. parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out at the first null skips the constructor and falls through to the error path,
    // with id still set to that view.
    missingId: {
      id = R.id.btnWatchVideo;
      LinearLayoutCompat btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.imgPictureCommon;
      ImageView imgPictureCommon = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureCommon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout or this cast throws.
      return new DialogRewardBinding((RelativeLayout) rootView, btnWatchVideo, imgPictureCommon,
          tvContent, tvTitle);
    }
    // Resolves the id to its resource name in package:type/entry form, used to name the missing
    // view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
