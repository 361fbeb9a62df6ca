/*
 * Lists the relation kinds, each with a numeric id and an icon resource, and builds a lookup from
 * id to icon once, when the enum is initialised.
 */
package app.user;

import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;
import symeili.top.aowu.R;

public enum RelationType {
   BESTIE(2, R.mipmap.main_relation_icon_bestie),
   DUCHONG(1, R.mipmap.main_relation_icon_duchong),
   LIANQIAO(3, R.mipmap.main_relation_icon_lianqiao),
   SHITU(5, R.mipmap.main_relation_icon_shitu),
   BRO(6, R.mipmap.main_relation_icon_bro),
   LOVE(8, R.mipmap.main_relation_icon_love),
   YIQIN(7, R.mipmap.main_relation_icon_yiqin),
   EX(4, R.mipmap.main_relation_icon_ex);

   // relation id -> icon resource
   public static final LinkedHashMap BY_ID;
   public final int id;
   public final int iconRes;

   static {
      RelationType[] types = values();
      int capacity = MapsKt.mapCapacity(types.length);
      // With eight constants the computed capacity falls below 16, so 16 is used.
      int initialCapacity = capacity < 16 ? 16 : capacity;
      LinkedHashMap map = new LinkedHashMap(initialCapacity);

      for (RelationType type : types) {
         // Ids 1 to 8 each occur once, so no entry overwrites another; keys are boxed Integers,
         // and an id not listed looks up null.
         map.put(type.id, type.iconRes);
      }

      BY_ID = map;
   }

   private RelationType(int id, int iconRes) {
      this.id = id;
      this.iconRes = iconRes;
   }
}
