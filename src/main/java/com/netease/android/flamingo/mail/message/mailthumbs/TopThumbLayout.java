/*
 * Custom LinearLayout that shows who gave a thumbs-up as one line of names followed by a count of
 * the rest prefixed with a plus sign, beside a button that asks to toggle participation.
 * renderThumbPerson posts the list to the UI thread, where updateThumbPersons adds names until the
 * measured text would leave less than 120dp of screen width. The participated flag is only held
 * here: a click asks the listener for the opposite state, and callers must pass the new state back
 * through setParticipated.
 */
package com.netease.android.flamingo.mail.message.mailthumbs;

import android.content.Context;
import android.support.v4.media.ComposeUiUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.android.core.AppContext;
import com.netease.android.core.extension.TopExtensionKt;
import com.netease.android.core.util.Density;
import com.netease.android.flamingo.mail.R;
import com.netease.android.flamingo.mail.data.model.post.emoticon.InvolvedRecord;

import java.util.List;

public class TopThumbLayout extends LinearLayout {
    private TextView tvNameContainer;
    private TextView tvCount;
    private ImageView bt_top_thumb;

    private boolean participated = false;
    private ThumbsLayout.OnThumbClick onThumbClick;

    public TopThumbLayout(Context context) {
        this(context, null);
    }

    public TopThumbLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopThumbLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TopThumbLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.mail_thumbs_top_layout, this);
        tvNameContainer = findViewById(R.id.tv_name_content);
        tvCount = findViewById(R.id.tv_count);
        bt_top_thumb = findViewById(R.id.bt_top_thumb);
        bt_top_thumb.setOnClickListener(this::onThumbClicked);
    }

    private void onThumbClicked(View v) {
        if (this.onThumbClick != null) {
            // Sends the negated flag, for example true when not yet participated; nothing happens
            // when no listener is set.
            this.onThumbClick.onThumbClick(!participated);
        }
    }

    //判断是否已经超过一行
    // 如果第一行剩余宽度能放下后面的姓名，添加进第一行
    //否则，使用指定的+n人展示其余姓名
    private void updateThumbPersons(List<InvolvedRecord> involved) {
        // An empty list hides the layout, and both text views are then set to empty strings.
        if (involved.size() == 0) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
        }
        StringBuilder first = new StringBuilder();
        StringBuilder second = new StringBuilder();
        boolean firstLineFull = false;
        for (int i = 0; i < involved.size(); i++) {
            if (!firstLineFull) {
                // A copy is measured with the names so far, this name and a separator, so first is
                // only extended when the candidate fits.
                StringBuilder newFirst = new StringBuilder(first);
                newFirst.append(involved.get(i).getDisplayName());
                if (i != 0) {
                    newFirst.append("、");
                }
                // Fit is judged against the full screen width, not this view's own measured width.
                float displayWidth = AppContext.INSTANCE.screenWidth();
                float paintWidth = tvNameContainer.getPaint().measureText(newFirst.toString());
                if (displayWidth - paintWidth < Density.INSTANCE.dp2px(120.0F)) {
                    firstLineFull = true;
                    // Counts this name and all after it; for example, with five names, if the
                    // third (i = 2) does not fit, two names show and the count is 3.
                    int remain_id = involved.size() - i;
                    if (remain_id != 0) {
                        second = ComposeUiUtils.INSTANCE.newBuilderWithString("+").
                                append(String.format(TopExtensionKt.getString(R.string.core__s_format_people_count), Integer.valueOf(remain_id)));
                    }
                    break;
                } else {
                    String name = involved.get(i).getDisplayName();
                    if (i != 0) {
                        first.append("、");
                    }
                    first.append(name);
                }
            }
        }
        tvNameContainer.setText(first.toString());
        tvCount.setText(second.toString());
    }

    public boolean getParticipated() {
        return participated;
    }

    /**
     * Runs later on the UI thread via post, so the text changes after this call returns.
     */
    public void renderThumbPerson(List<InvolvedRecord> persons) {
        post(() -> {
            updateThumbPersons(persons);
        });
    }

    public void setOnThumbClick(ThumbsLayout.OnThumbClick listener) {
        this.onThumbClick = listener;
    }


    public void setParticipated(boolean participated) {
        this.participated = participated;
    }
}
