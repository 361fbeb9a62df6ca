package roomdialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import roombinding.DialogPresetTextBinding;

/**
 * A page of the loudspeaker composer: a preset text to tap, or one's own text; the one picked
 * last is the loudspeaker's text. The second preset's tap is app.message.ui.ActionClickListener 2; the
 * others' taps do the same here.
 */
public final class PresetTextDialog extends Fragment {
    public DialogPresetTextBinding binding;
    /** Told the text picked. */
    public Function1<? super String, Unit> onSelected;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPresetTextBinding.inflate(inflater, container);
        // Each preset's tap picks the text it shows at the time of the tap.
        for (TextView preset : new TextView[]{binding.tvPresetFirst, binding.tvPresetSecond, binding.tvPresetThird}) {
            preset.setOnClickListener(v -> onTextSelected(preset.getText().toString()));
        }
        // This replaces the listener that the loop set on the second preset, since a view keeps
        // one click listener.
        binding.tvPresetSecond.setOnClickListener(new app.message.ui.ActionClickListener(this, 2));
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit picks the typed text, trimmed, so the own text wins whenever it was
                // changed last. Clearing the field picks an empty text.
                onTextSelected(s.toString().trim());
            }
        });
        return binding.getRoot();
    }

    /** Marks the preset picked (none for an own text) and tells the composer the text. */
    public void onTextSelected(String text) {
        for (TextView preset : new TextView[]{binding.tvPresetFirst, binding.tvPresetSecond, binding.tvPresetThird}) {
            // Any preset whose text equals the picked text is marked, even one picked by typing
            // it, and all the others are unmarked.
            preset.setSelected(preset.getText().toString().equals(text));
        }
        // With no listener set, a pick only marks the presets.
        if (onSelected != null) onSelected.invoke(text);
    }
}
