package publish;

import java.util.List;

/** A moment to publish: its text and the addresses of its uploaded pictures (or its one video). */
public final class PublishDraft {
    public final String content;
    public final List<String> mediaUrls;

    /**
     * The list is stored as passed, so later changes by the caller show here.
     */
    public PublishDraft(String content, List<String> mediaUrls) {
        this.content = content;
        this.mediaUrls = mediaUrls;
    }
}
