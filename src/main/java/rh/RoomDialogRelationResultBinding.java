/*
 * Inflates the relation result dialog and looks up its eight views by id once, in the private
 * constructor, so callers reach them as fields. Each lookup takes its type from its field. The two
 * avatars are CircleImageView, the heart is an ImageView, the four texts are TextView, and the
 * button is a plain View.
 */
package rh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import symeili.top.aowu.R;

/** Binding of R.layout.room_dialog_relation_result: the pair's avatars and names, the heart, value, result and button. */
public final class RoomDialogRelationResultBinding implements ViewBinding {
    public final View rootView;
    public final ImageView ivHeart;
    public final TextView tvValue;
    public final TextView tvResult;
    public final CircleImageView ivLeft;
    public final TextView tvLeftName;
    public final CircleImageView ivRight;
    public final TextView tvRightName;
    public final View actionButton;

    /**
     * findViewById returns null for an id missing from the inflated tree, so any of these fields
     * is null if the layout lacks that id.
     */
    private RoomDialogRelationResultBinding(View root) {
        this.rootView = root;
        this.ivHeart = root.findViewById(R.id.iv_heart);
        this.tvValue = root.findViewById(R.id.tv_value);
        this.tvResult = root.findViewById(R.id.tv_result);
        this.ivLeft = root.findViewById(R.id.iv_left);
        this.tvLeftName = root.findViewById(R.id.tv_left_name);
        this.ivRight = root.findViewById(R.id.iv_right);
        this.tvRightName = root.findViewById(R.id.tv_right_name);
        this.actionButton = root.findViewById(R.id.action_button);
    }

    public static RoomDialogRelationResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach is passed straight to LayoutInflater. When it is true, rootView becomes parent
        // itself.
        return new RoomDialogRelationResultBinding(inflater.inflate(R.layout.room_dialog_relation_result, parent, attach));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
