package subarea.filepath.frames.fecth.zipcode.subheader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import java.util.ArrayList;
import java.util.List;

import subarea.filepath.frames.registery.spalsh.mosss.V2TXLivePusherStatisticsActivity;

import unnamed.BaseRecyclerAdapter;
import unnamed.DetailPackageInfo;
import unnamed.SplashAdItem;
import unnamed.LessonInfo;
import unnamed.MediaFile;
import unnamed.MediaItem2;
import unnamed.NetworkManager;
import unnamed.PhotoSelectAdapter;
import unnamed.PickerDialog;
import unnamed.RecordTopicLoader;
import unnamed.ReportExtra;
import unnamed.ReportInfo;
import unnamed.ToastUtils2;
import unnamed.TopicChooserDialog;
import unnamed.ViewModelUtils;

/**
 * Publishes a moment: the text typed here, the pictures handed in (PhotoSelectAdapter's cells) and,
 * if given, the topic. The moment goes out through NetworkManager.submitReport; the screen closes
 * once it is published.
 * EXTRA_TYPE (a deep link's type) is sent as the moment's kind when it is positive.
 */
public class LiveAnchorEndReasonConstActivity extends AppCompatActivity implements NetworkManager.ResultListener {
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_MEDIA = "extra_media";
    public static final String EXTRA_TOPIC = "extra_topic";
    public static final Companion INSTANCE = new Companion();

    private ArrayList<MediaFile> media = new ArrayList<>();
    private SplashAdItem topic;
    private Button publishButton;

    public static void start(Context context, ArrayList<MediaFile> media, SplashAdItem topic) {
        Intent intent = new Intent(context, LiveAnchorEndReasonConstActivity.class);
        intent.putExtra(EXTRA_MEDIA, media);
        intent.putExtra(EXTRA_TOPIC, topic);
        context.startActivity(intent);
    }

    public static final class Companion {
        /** Publishes into the topic, with no picture yet. */
        public void openTopic(Activity activity, SplashAdItem topic) {
            start(activity, new ArrayList<>(), topic);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mihaa_activity_publish_moment);
        Object extraMedia = getIntent().getSerializableExtra(EXTRA_MEDIA);
        if (extraMedia instanceof ArrayList) {
            media = (ArrayList<MediaFile>) extraMedia;
        }
        topic = (SplashAdItem) getIntent().getSerializableExtra(EXTRA_TOPIC);
        EditText textView = findViewById(R.id.mihaa_et_moment_text);
        RecyclerView pictures = findViewById(R.id.mihaa_rv_moment_pictures);
        pictures.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        PhotoSelectAdapter photos = new PhotoSelectAdapter();
        photos.setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
        pictures.setAdapter(photos);
        photos.setPhotoItems(media);
        TextView topicLine = findViewById(R.id.mihaa_tv_moment_topic);
        showTopic(topicLine);
        // The topic line opens the chooser; its RecordTopicLoader is this screen's, so the topic chosen there
        // (or its clearing) becomes the moment's topic.
        topicLine.setOnClickListener(v -> TopicChooserDialog.companion.showIn(getSupportFragmentManager()));
        ViewModelUtils.getViewModel(this, RecordTopicLoader.class).getRecords().observe(this, chosen -> {
            topic = chosen;
            showTopic(topicLine);
        });
        publishButton = findViewById(R.id.mihaa_btn_moment_publish);
        publishButton.setOnClickListener(v -> publish(textView.getText().toString()));
        NetworkManager.getInstance().addListener(this);
    }

    /** The add cell picks more pictures (up to 9 in all); a picture's delete takes it out; a tap on a picture previews it. */
    public static void onItemClick(LiveAnchorEndReasonConstActivity activity, BaseRecyclerAdapter adapter, View view, int position) {
        PhotoSelectAdapter photos = (PhotoSelectAdapter) adapter;
        if (photos.getItem(position) == null) {
            PickerDialog.pickImages(activity, "", 9 - activity.media.size(), results -> {
                for (DetailPackageInfo result : results) {
                    activity.media.add(new MediaFile(result.getLastResultPath()));
                }
                photos.setPhotoItems(activity.media);
            });
        } else if (view.getId() == R.id.mihaa_ivDelete) {
            activity.media.remove(position);
            photos.setPhotoItems(activity.media);
        } else {
            V2TXLivePusherStatisticsActivity.openPreview(activity, activity.media, position);
        }
    }

    private void publish(String text) {
        publishButton.setEnabled(false);
        ReportInfo info = null;
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        if (type > 0) {
            info = new ReportInfo();
            info.type = type;
            info.label = "";
        }
        ReportExtra extra = null;
        if (topic != null) {
            extra = new ReportExtra();
            // The feed's topic holds its id in count; a server's topic (a topic's page, the chooser) in id.
            extra.value = topic.label != null ? topic.count : topic.id;
        }
        NetworkManager.getInstance().submitReport(info, media, extra, text, false);
    }

    private void showTopic(TextView topicLine) {
        // The feed hands the topic's name in label; a topic's page and the chooser hand the server's topic, named in name.
        String topicName = topic == null ? null : topic.label != null ? topic.label : topic.name;
        topicLine.setText(topicName != null ? "#" + topicName : "");
    }

    @Override
    protected void onDestroy() {
        NetworkManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onUploadFinished(boolean isFinished, int code, LessonInfo notice, int sanitizer, Object object) {
        if (isFinished) {
            finish();
        } else {
            publishButton.setEnabled(true);
            if (object instanceof CharSequence) {
                ToastUtils2.show(this, (CharSequence) object);
            }
        }
    }

    @Override
    public void onUploadFailed(boolean isFailed, int code, Object object) {
        publishButton.setEnabled(true);
        if (object instanceof CharSequence) {
            ToastUtils2.show(this, (CharSequence) object);
        }
    }

    @Override
    public void onItemUpdated(boolean isUpdated, int code, Object object) {
    }

    @Override
    public void onFilesListed(boolean isListed, int code, List<MediaItem2> mediaFiles) {
    }

    @Override
    public void onEmptyResult(boolean isEmpty) {
    }
}
