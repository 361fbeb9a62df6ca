package bind;

import androidx.viewbinding.ViewBinding;

/** A room screen's view binding, as the voice room's decoration listeners read its `binding`. */
public interface Binding extends ViewBinding {
}
