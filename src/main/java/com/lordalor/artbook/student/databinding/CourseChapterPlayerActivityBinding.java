/*
 * Binds the chapter player screen, whose RelativeLayout root holds eleven children. These are a
 * VideoView from the com.dueeeke.videoplayer library, a RecyclerView for pause nodes, two
 * RelativeLayout containers (animView, nodeView) and seven ImageViews. Both inflate overloads end
 * in bind, which performs the eleven lookups in a fixed order before constructing the binding. The
 * lookup cost is thus paid once per binding, not on each field access. Every field is final and
 * non-null after construction.
 */
package com.lordalor.artbook.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dueeeke.videoplayer.player.VideoView;
import com.lordalor.artbook.student.R;

public final class CourseChapterPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * animView and nodeView are typed as RelativeLayout containers, so callers can add children or
   * toggle visibility without casting.
   */
  @NonNull
  public final RelativeLayout animView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView chooseNode;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ImageView nextNode;

  @NonNull
  public final RelativeLayout nodeView;

  @NonNull
  public final RecyclerView pauseNodeRecyclerView;

  @NonNull
  public final ImageView shareScreen;

  @NonNull
  public final ImageView studyAgain;

  @NonNull
  public final ImageView targetView;

  /**
   * Typed as the library's VideoView, so the layout must declare that class or a subclass at
   * video_view. Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Swapping two of the
   * seven ImageView arguments would still compile but wire the wrong views to the fields.
   */
  private CourseChapterPlayerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout animView, @NonNull ImageView back, @NonNull ImageView chooseNode,
      @NonNull ImageView gifImage, @NonNull ImageView nextNode, @NonNull RelativeLayout nodeView,
      @NonNull RecyclerView pauseNodeRecyclerView, @NonNull ImageView shareScreen,
      @NonNull ImageView studyAgain, @NonNull ImageView targetView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.animView = animView;
    this.back = back;
    this.chooseNode = chooseNode;
    this.gifImage = gifImage;
    this.nextNode = nextNode;
    this.nodeView = nodeView;
    this.pauseNodeRecyclerView = pauseNodeRecyclerView;
    this.shareScreen = shareScreen;
    this.studyAgain = studyAgain;
    this.targetView = targetView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChapterPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: the caller must attach getRoot(), for example as the activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChapterPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params; a true flag with a null parent
    // throws at addView below.
    View root = inflater.inflate(R.layout.course_chapter_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChapterPlayerActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which names it in the exception.
    int id;
    // Eleven sequential checks report only the first absent id. For example, a layout missing both
    // next_node and video_view throws naming next_node. The absence of video_view shows up only
    // after next_node is added.
    missingId: {
      id = R.id.anim_view;
      RelativeLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.choose_node;
      ImageView chooseNode = ViewBindings.findChildViewById(rootView, id);
      if (chooseNode == null) {
        break missingId;
      }

      id = R.id.gif_image;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.next_node;
      ImageView nextNode = ViewBindings.findChildViewById(rootView, id);
      if (nextNode == null) {
        break missingId;
      }

      id = R.id.node_view;
      RelativeLayout nodeView = ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      id = R.id.pause_node_recycler_view;
      RecyclerView pauseNodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pauseNodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.share_screen;
      ImageView shareScreen = ViewBindings.findChildViewById(rootView, id);
      if (shareScreen == null) {
        break missingId;
      }

      id = R.id.study_again;
      ImageView studyAgain = ViewBindings.findChildViewById(rootView, id);
      if (studyAgain == null) {
        break missingId;
      }

      id = R.id.target_view;
      ImageView targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      // The video view is the last lookup, so all ten other children have already been found by
      // the time it is checked.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes after all eleven lookups. A mismatched root type
      // therefore throws a ClassCastException only when every child was present.
      return new CourseChapterPlayerActivityBinding((RelativeLayout) rootView, animView, back,
          chooseNode, gifImage, nextNode, nodeView, pauseNodeRecyclerView, shareScreen, studyAgain,
          targetView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
