package backend;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in: the Mine tab's and the settings screens' state per user
 * (certification, wallet password and its white list, profile switches).
 */
public final class MineState {
    /** A certified identity. */
    public static final class Identity {
        public final String number;
        public final String realname;

        public Identity(String number, String realname) {
            this.number = number;
            this.realname = realname;
        }
    }

    /** A face-verification order: the identity it was asked for and whether the face passed. */
    public static final class FaceOrder {
        public final int userId;
        public final Identity identity;
        public final String faceId;
        public final String nonce;
        public boolean passed;

        FaceOrder(int userId, Identity identity, String faceId, String nonce) {
            this.userId = userId;
            this.identity = identity;
            this.faceId = faceId;
            this.nonce = nonce;
        }
    }

    /** Certified users and their identity. */
    public final Map<Integer, Identity> certified = new HashMap<>();
    /** The wallet (payment) password of the users who set one. */
    public final Map<Integer, String> walletPasswords = new HashMap<>();
    /** Users who may use the wallet password (transfer diamonds). */
    public final Set<Integer> whiteList = new HashSet<>();

    /** Face-verification orders by order number. */
    public final Map<String, FaceOrder> faceOrders = new HashMap<>();
    /** Whether the face service finds the filmed face matches the ID (what the face SDK stand-in reports). */
    public boolean faceMatches = true;
    /** The profile switches of each user: flag to 0 or 1. */
    public final Map<Integer, Map<Integer, Integer>> profileSwitches = new HashMap<>();

    void reset() {
        faceOrders.clear();
        faceMatches = true;
        profileSwitches.clear();
        certified.clear();
        walletPasswords.clear();
        whiteList.clear();
    }
}
