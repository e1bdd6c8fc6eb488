/*
 * Shows an animated banner view inside a container supplied through setContainer(), optionally
 * with a video player view layered beneath it, and tears both down again. show() copies video
 * settings from a DisplayInfo on the calling thread, then posts showBanner() to the main-thread
 * handler. showBanner() reveals the banner and starts its animation, either from a source string
 * passed straight to play() (type 1) or from a local file path. The banner's start callback then
 * starts the video, immediately or after delayMillis, while its complete, error and cancel
 * callbacks hide or re-reveal the overlay and forward to the OverlayListener. revealBanner()
 * dereferences container, so setContainer() must be called before anything is shown.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView;
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer;
import subarea.filepath.frames.recoginition.fitsize.greating.FollowingTagLabelView;
import kotlin.Unit;

/**
 * 负责管理叠加播放视图：
 * 包括延迟显示、自动隐藏、播放控制与资源管理。
 */
public final class PlayerOverlayController {

  public final FollowingTagLabelView bannerView;
  public ViewGroup container;

  /**
   * Main-looper handler on which showBanner(), detachView(), the delayed showTask and the dismiss
   * timer all run.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Also used as the banner's loop count; 1 arms the 30-second dismiss timer in showBanner(), and
   * -1 keeps the video view alive after its playback completes.
   */
  public int dismissMode = 1; // 自动消失模式

  /** 监听接口（播放相关事件回调） */
  public interface OverlayListener extends ResultCallback4 {
    void dismiss();
  }

  /**
   * May stay null; every forwarding site checks it first.
   */
  public OverlayListener listener = null;

  // ---------------- 延迟自动隐藏任务 ----------------
  public final Runnable dismissTask = new Runnable() {
    @Override
    public void run() {
      Logger2.infoAsync(StringDecoder.decode("PAQATykGERo=="), StringDecoder.decode("CxcLVzwaGQ==="));
      // The timer only logs and notifies the listener; it does not detach the banner itself.
      if (listener != null){
        listener.dismiss();
      }
    }
  };

  public PlayerOverlayController(Context context) {
    bannerView = new FollowingTagLabelView(context);
    bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    // Starts from the default dismissMode of 1; setDisplayMode() later changes both together.
    bannerView.setLoopCount(dismissMode);
    bannerView.setClickable(false);
    bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    bannerView.setLooping(false);
    bannerView.setVisibility(View.GONE);

    bannerView.setListener(new ResultCallback4() {
      @Override
      public void onStart() {
        // The video starts only after the banner animation has started, so delayMillis counts from
        // that moment.
        PlayerOverlayController.this.scheduleShow();
        if (listener != null) {
          listener.onStart();
        }
      }

      /** 播放完成时回调，通知监听者 dismiss。*/
      @Override
      public void onComplete() {
        // The pending timeout is cancelled first so dismissTask cannot send a second dismiss()
        // after this one.
        PlayerOverlayController.this.handler.removeCallbacks(dismissTask);
        PlayerOverlayController.this.postHide();
        if (listener != null){
          listener.dismiss();
          listener.onComplete();
        }
      }

      /** 播放出错时回调，通知监听者 dismiss。*/
      @Override
      public void onError() {
        PlayerOverlayController.this.handler.removeCallbacks(dismissTask);
        PlayerOverlayController.this.postHide();
        if (listener != null) {
          listener.dismiss();
          listener.onError();
        }
      }

      /** 播放过程中的消息，直接转发给监听者。*/
      @Override
      public void onMessage(String message) {
        if (listener != null){
          listener.onMessage(message);
        }
      }

      @Override
      public void onCancel() {
        // Cancelling makes the banner visible and re-attaches it rather than hiding it.
        PlayerOverlayController.this.bannerView.setVisibility(View.VISIBLE);
        PlayerOverlayController.this.revealBanner();
        if (listener != null){
          listener.onCancel();
        }
      }
    });
  }

  // ---------------- 延迟显示Task ----------------
  public final Runnable showTask = new Runnable() {
    @Override
    public void run() {
      // playerView exists only if ensurePlayer() found a videoUri, so a banner without video skips
      // this.
      if (playerView != null) {
        playerView.setVisibility(View.VISIBLE);
        playerView.play(videoUri);
      }
    }
  };

  /**
   * 挂载父容器。
   */
  public void setContainer(ViewGroup parent) {
    this.container = parent;
  }

  public boolean isAttached() {
    return bannerView.getParent() != null;
  }

  public void pause() {
  }

  /**
   * 通过 handler.post 隐藏并移除叠加视图，同时释放播放器。
   */
  public void postHide() {
    // Posting keeps detachView() on the main thread whichever thread calls this.
    handler.post(() -> detachView());
  }

  public void setListener(OverlayListener listener) {
    this.listener = listener;
  }

  /** 设置叠加层的自动消失模式。 */
  public void setDisplayMode(int mode) {
    if (bannerView != null) {
      this.dismissMode = mode;
      bannerView.setLoopCount(mode);
    }
  }

  /**
   * 读取播放信息后在主线程展示叠加视图。
   */
  public void show(DisplayInfo info) {
    // applyInfo runs before the post, so the video fields are already set when showBanner()
    // reaches ensurePlayer().
    applyInfo(info);
    // 统一切换到主线程执行 UI 更新
    handler.post(() -> showBanner(info));
  }

  /** 取消当前覆盖：停止播放 + 触发隐藏流程。*/
  public void cancel() {
    handler.removeCallbacks(dismissTask);
    if (bannerView != null) {
      // Stops the banner before it is detached; no listener callback is made from here.
      bannerView.release();
    }
    postHide();
  }

  /** 视频预览模式下的媒体源。*/
  public Uri videoUri;
  public int scaleMode = 0;                   // 0=居中裁剪, 1=拉伸填充
  /**
   * 0 enables auto-play on the player view; any other value disables it.
   */
  public int autoPlay = 0;
  public volatile PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView playerView;
  /**
   * 0 mutes the banner at the end of showBanner(); any other value leaves sound on.
   */
  public int orientation = 1;
  public int delayMillis = 0;                        // 播放前延迟

  private void applyInfo(DisplayInfo info) {
    // ---------- VIDEO 模式相关参数----------
    AnimationPlayer.VideoInfo vc = info.getVideoConfig();
    if (vc != null) {
      this.scaleMode = vc.getScaleMode();
      this.autoPlay = vc.getAutoPlay();
      this.orientation = vc.getOrientation();
      this.delayMillis = vc.getDelayMillis();
    }
    // If the path names a missing file, the method returns early and videoUri is left unchanged.
    if (info.videoPath != null) {
      File vf = new File(info.videoPath);
      if (!vf.exists()) {
        return;
      }
      this.videoUri = Uri.fromFile(vf);
    }
  }

  /**
   * Creates the player view lazily, only when a videoUri is known; releasePlayerView() sets it
   * back to null for the next cycle.
   */
  private void ensurePlayer() {
    if (playerView != null) return;
    if (videoUri == null) {
      return;
    }
    // Double-checked against the volatile field so two callers cannot both create a player.
    synchronized (this) {
      if (playerView == null) {
        playerView = new PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView(bannerView.getContext());
        playerView.setVisibility(View.GONE);
        playerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerView.setLooping(false);
        playerView.setAutoPlay(autoPlay == 0);
        if (scaleMode == 1) {
          playerView.setScaleType(PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView.ScaleMode.FIT_XY);
        } else {
          playerView.setScaleType(PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView.ScaleMode.CENTER_CROP);
        }
        // Once prepared the player is started; completion hides it and releases it unless
        // dismissMode is -1; an error always releases it.
        playerView.setOnPreparedListener(() -> releasePlayer());
        playerView.setOnCompletionListener(() -> stopAndReset());
        playerView.setOnErrorListener(errorMessage -> closeOnMessage(errorMessage));
      }
    }
    // Index 0 puts the video beneath the banner's other children, so the animation draws over it.
    if (playerView.getParent() == null) {
      ViewGroup parent = bannerView;
      if (parent != null) {
        parent.addView(playerView, 0);
      }
    }
  }

  private Unit releasePlayer() {
    playerView.start();
    return null;
  }

  private Unit stopAndReset() {
    if (playerView != null) playerView.setVisibility(View.GONE);
    if (dismissMode != -1) {
      releasePlayerView();
    }
    return null;
  }

  private Unit closeOnMessage(String message) {
    releasePlayerView();
    return null;
  }

  private void detachView() {
    View view = bannerView;
    try {
      // Removal goes through container, so the banner's parent is expected to be that container;
      // exceptions are ignored so hiding and release still run.
      if (view.getParent() != null) {
        container.removeView(view);
      }
    } catch (Exception e) {
    }
    view.setVisibility(View.GONE);
    // Video state is cleared on every hide, so the next show() must supply video settings again.
    releasePlayerView();
  }

  private void showBanner(DisplayInfo info) {
    FollowingTagLabelView view = bannerView;
    Handler handler = this.handler;
    Runnable task = this.dismissTask;

    try {
      // A timer left from an earlier show is cancelled so it cannot dismiss this one early.
      handler.removeCallbacks(task);
      view.setTag(R.id.mihaa_res_display_tag, info);
      // 设置缩放类型
      if (info.scaleType != null) {
        view.setScaleType(info.scaleType);
      }
      // Type 1 plays source without a file check; any other type treats source as a file path. An
      // empty source does nothing beyond the tag and scale type.
      if (info.type == 1 && !TextUtils.isEmpty(info.source)) {
        revealBanner();
        view.play(info.source,
            new AnimationPlayer.PlayDynamicInfo(
                info.dynamicKey, info.dynamicValue
            ));
        // 30000 ms, i.e. 30 s until dismissTask notifies the listener.
        if (dismissMode == 1){
          handler.postDelayed(task, 30000);
        }
      } else if (!TextUtils.isEmpty(info.source)) {
        File file = new File(info.source);
        if (file.exists()) {
          revealBanner();
          view.loadPagFile(
              file.getAbsolutePath(),
              new AnimationPlayer.PlayDynamicInfo(
                  info.dynamicKey, info.dynamicValue
              )
          );
          if (dismissMode == 1){
            handler.postDelayed(task, 30000);
          }
        } else{
           // A missing file is handled as a failure: the overlay is hidden and the listener
           // dismissed.
           postHide();
           if (listener != null){
             listener.dismiss();
           }
        }
      }
    } catch (Exception e) {
      postHide();
      if (listener != null){
        listener.dismiss();
      }
    }
    if (view != null) {
      // Runs on every path, including the failure paths above.
      view.setMuted(orientation == 0);
    }
    }

  private void releasePlayerView() {
    synchronized (this) {
      // Any delayed start still pending is dropped along with the player.
      handler.removeCallbacks(showTask);
      PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView player = playerView;
      if (player == null) {
        return;
      }
      player.release();
      player.setVisibility(View.GONE);
      bannerView.removeView(player);
      playerView = null;
      resetState();
    }
  }

  /**
   * 清理播放器相关状态缓存，供再次请求时复用。
   */
  private void resetState() {
    videoUri = null;
    scaleMode = 0;
    autoPlay = 0;
    orientation = 1;
    delayMillis = 0;
  }

  private void revealBanner() {
    ensurePlayer();
    FollowingTagLabelView view = bannerView;
    view.setVisibility(View.VISIBLE);
    // Attaches only when the banner has no parent and the container is in a window; otherwise it
    // is just made visible where it is.
    if (view.getParent() == null && container.isAttachedToWindow()) {
      container.addView(view);
    }
  }

  /**
   * A delayMillis of 0 or less starts the video synchronously; 1500, for example, posts showTask
   * to run 1.5 s later.
   */
  private void scheduleShow() {
    if (delayMillis <= 0) {
      showTask.run();
    } else {
      this.handler.postDelayed(showTask, delayMillis);
    }
  }
}
