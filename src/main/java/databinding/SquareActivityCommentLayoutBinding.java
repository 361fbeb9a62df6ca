/*
 * Gives the moment-and-comments screen a field for each of its views, so callers read the fields
 * instead of looking views up each time. inflate builds the layout with no parent and passes its
 * root to the private constructor. The constructor resolves every id once against that root and
 * stores the results in final fields. getRoot returns the same root for use as the content view.
 * No listener, text or data is set here; this class only finds and holds the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.common.view.AvatarFrameView;

import symeili.top.aowu.R;

/**
 * Binding of R.layout.square_activity_comment_layout (a moment and its comments): the author and
 * the follow button, the text, one picture, two, or a grid (with play marks for a video), the time,
 * likes, comments, the chat and more buttons, the comments and the input (its text field and send button).
 */
public final class SquareActivityCommentLayoutBinding implements ViewBinding {
    /**
     * inflate casts the inflated root to LinearLayout, so the layout's outermost element must be a
     * LinearLayout or inflate throws ClassCastException.
     */
    public final LinearLayout rootView;
    /**
     * Views declared as plain View get no subtype-specific call here; for narrower types such as
     * TextView, RecyclerView or StateLayout, the assignment casts the generic result of
     * findViewById to that type.
     */
    public final View ivBack;
    public final AvatarFrameView userAvatar;
    public final TextView username;
    public final ImageView ivGender;
    public final TextView tvFollowState;
    public final View ivGift;
    public final View ivMore;
    public final TextView content;
    public final View imagesPanel;
    public final ImageView ivImage;
    public final View play;
    public final View twoImagePanel;
    public final ImageView ivImage1;
    public final View play1;
    public final ImageView ivImage2;
    public final View play2;
    public final RecyclerView imagesRecyclerView;
    public final TextView timeline;
    public final View likePanel;
    public final ImageView ivLike;
    public final TextView tvLike;
    public final TextView tvComment;
    public final View gift;
    public final StateLayout stateLayout;
    public final RecyclerView recyclerView;
    public final View inputContainer;
    public final EditText etComment;
    public final View sendBtn;

    /**
     * Each lookup searches the root and its descendants. An id missing from the layout leaves that
     * field null without an error, while an id bound to a view of a different class throws
     * ClassCastException at the assignment.
     */
    private SquareActivityCommentLayoutBinding(LinearLayout root) {
        rootView = root;
        ivBack = root.findViewById(R.id.ivBack);
        userAvatar = root.findViewById(R.id.userAvatar);
        username = root.findViewById(R.id.username);
        ivGender = root.findViewById(R.id.ivGender);
        tvFollowState = root.findViewById(R.id.tvFollowState);
        ivGift = root.findViewById(R.id.ivGift);
        ivMore = root.findViewById(R.id.ivMore);
        content = root.findViewById(R.id.content);
        imagesPanel = root.findViewById(R.id.imagesPanel);
        ivImage = root.findViewById(R.id.ivImage);
        play = root.findViewById(R.id.play);
        twoImagePanel = root.findViewById(R.id.twoImagePanel);
        ivImage1 = root.findViewById(R.id.ivImage1);
        play1 = root.findViewById(R.id.play1);
        ivImage2 = root.findViewById(R.id.ivImage2);
        play2 = root.findViewById(R.id.play2);
        imagesRecyclerView = root.findViewById(R.id.imagesRecyclerView);
        timeline = root.findViewById(R.id.timeline);
        likePanel = root.findViewById(R.id.likePanel);
        ivLike = root.findViewById(R.id.ivLike);
        tvLike = root.findViewById(R.id.tvLike);
        tvComment = root.findViewById(R.id.tvComment);
        gift = root.findViewById(R.id.gift);
        stateLayout = root.findViewById(R.id.stateLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        inputContainer = root.findViewById(R.id.inputContainer);
        etComment = root.findViewById(R.id.etComment);
        sendBtn = root.findViewById(R.id.sendBtn);
    }

    public static SquareActivityCommentLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the inflater returns the layout's own root
        // unattached, and that root's layout_ attributes take effect only once some parent adds
        // it.
        return new SquareActivityCommentLayoutBinding((LinearLayout) inflater.inflate(R.layout.square_activity_comment_layout, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
