/*
 * Turns a layout resource id and an inflated view into the matching generated binding class for
 * fifteen layouts. A static SparseIntArray first converts the resource id to a local number from 1
 * to 15. A switch uses that number to pick the binding, and the view's tag must equal that
 * layout's "layout/<name>_0" string or the call throws. Two lazily loaded holder classes answer
 * the reverse questions: tag to resource id, and binding variable id to its name. Each layout must
 * therefore appear in the constants, the lookup table, the switch and the tag map with the same
 * tag text.
 */
package com.brivevel.hgsp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivevel.hgsp.databinding.ActivityEditmyinfoBindingImpl;
import com.brivevel.hgsp.databinding.ActivityForgrtphoneBindingImpl;
import com.brivevel.hgsp.databinding.ActivityHomeSelecteBindingImpl;
import com.brivevel.hgsp.databinding.ActivityLoginBindingImpl;
import com.brivevel.hgsp.databinding.ActivityRegisterBindingImpl;
import com.brivevel.hgsp.databinding.ActivityRegisterCodeBindingImpl;
import com.brivevel.hgsp.databinding.ActivityRegisterHeaderBindingImpl;
import com.brivevel.hgsp.databinding.ActivityRegisterInfoBindingImpl;
import com.brivevel.hgsp.databinding.ActivityRegisterPwdBindingImpl;
import com.brivevel.hgsp.databinding.ActivitySelectSexBindingImpl;
import com.brivevel.hgsp.databinding.ActivitySetnewpwdBindingImpl;
import com.brivevel.hgsp.databinding.ActivityUsersettingBindingImpl;
import com.brivevel.hgsp.databinding.ActivityVipshopBindingImpl;
import com.brivevel.hgsp.databinding.FgHomeBindingImpl;
import com.brivevel.hgsp.databinding.FgMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 布局 ID 与数据绑定类之间的映射
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * is kept to mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYEDITMYINFO = 1;

  private static final int LAYOUT_ACTIVITYFORGRTPHONE = 2;

  private static final int LAYOUT_ACTIVITYHOMESELECTE = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYREGISTER = 5;

  private static final int LAYOUT_ACTIVITYREGISTERCODE = 6;

  private static final int LAYOUT_ACTIVITYREGISTERHEADER = 7;

  private static final int LAYOUT_ACTIVITYREGISTERINFO = 8;

  private static final int LAYOUT_ACTIVITYREGISTERPWD = 9;

  private static final int LAYOUT_ACTIVITYSELECTSEX = 10;

  private static final int LAYOUT_ACTIVITYSETNEWPWD = 11;

  private static final int LAYOUT_ACTIVITYUSERSETTING = 12;

  private static final int LAYOUT_ACTIVITYVIPSHOP = 13;

  private static final int LAYOUT_FGHOME = 14;

  private static final int LAYOUT_FGMINE = 15;

  /**
   * Filled once at class load; the capacity of 15 matches the entries put below but is only a
   * starting size, so further puts still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_editmyinfo, LAYOUT_ACTIVITYEDITMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgrtphone, LAYOUT_ACTIVITYFORGRTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_selecte, LAYOUT_ACTIVITYHOMESELECTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_code, LAYOUT_ACTIVITYREGISTERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_header, LAYOUT_ACTIVITYREGISTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_info, LAYOUT_ACTIVITYREGISTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_pwd, LAYOUT_ACTIVITYREGISTERPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_sex, LAYOUT_ACTIVITYSELECTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setnewpwd, LAYOUT_ACTIVITYSETNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_usersetting, LAYOUT_ACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vipshop, LAYOUT_ACTIVITYVIPSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_home, LAYOUT_FGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_mine, LAYOUT_FGMINE);
  }

  /**
   * Returns null when layoutId is not one of the fifteen layouts; for a known layout it either
   * throws or returns a new binding on each call, never null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fg_mine maps to 15, selecting the LAYOUT_FGMINE case; an id not put in the
    // static block gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails here before any case is chosen, with a RuntimeException rather than the
      // IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDITMYINFO: {
          // equals is called on the literal, so any tag object is compared without a cast; a tag
          // that is not this exact String, such as "layout/activity_editmyinfo_1", throws below.
          if ("layout/activity_editmyinfo_0".equals(tag)) {
            return new ActivityEditmyinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_editmyinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGRTPHONE: {
          if ("layout/activity_forgrtphone_0".equals(tag)) {
            return new ActivityForgrtphoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgrtphone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMESELECTE: {
          if ("layout/activity_home_selecte_0".equals(tag)) {
            return new ActivityHomeSelecteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_selecte is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERCODE: {
          if ("layout/activity_register_code_0".equals(tag)) {
            return new ActivityRegisterCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERHEADER: {
          if ("layout/activity_register_header_0".equals(tag)) {
            return new ActivityRegisterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERINFO: {
          if ("layout/activity_register_info_0".equals(tag)) {
            return new ActivityRegisterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERPWD: {
          if ("layout/activity_register_pwd_0".equals(tag)) {
            return new ActivityRegisterPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSEX: {
          if ("layout/activity_select_sex_0".equals(tag)) {
            return new ActivitySelectSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPWD: {
          if ("layout/activity_setnewpwd_0".equals(tag)) {
            return new ActivitySetnewpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setnewpwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSETTING: {
          if ("layout/activity_usersetting_0".equals(tag)) {
            return new ActivityUsersettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_usersetting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPSHOP: {
          if ("layout/activity_vipshop_0".equals(tag)) {
            return new ActivityVipshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vipshop is invalid. Received: " + tag);
        }
        case  LAYOUT_FGHOME: {
          if ("layout/fg_home_0".equals(tag)) {
            return new FgHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE: {
          if ("layout/fg_mine_0".equals(tag)) {
            return new FgMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known local
    // number has a case that returns or throws.
    return null;
  }

  /**
   * Multi-view variant: null or empty arrays give null, and a known layout only has its first
   * view's tag checked for null. Every path that does not throw returns null because no case
   * builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check runs for known layouts only; an unknown layoutId returns null without reading
    // the tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: maps a "layout/<name>_0" tag to its R.layout id, giving 0 for
   * a null tag or a tag not in the map, the same 0 that marks an unknown layout in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check is needed because unboxing the Integer from HashMap.get would throw on a
    // missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id from BR to its field name, for example 1 to "llFlag"; any id other
   * than 0, 1 or 2 gives null because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding the data binding library's base adapters
   * mapper as this mapper's only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built by Java class initialization only when convertBrIdToString
   * first reads sKeys; the ids and names must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "llFlag");
      sKeys.put(2, "view");
    }
  }

  /**
   * Holder class loaded on the first getLayoutId call with a non-null tag; each key must be the
   * exact string that getDataBinder compares for the same layout, or a tag found here would still
   * be rejected there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_editmyinfo_0", com.brivevel.hgsp.R.layout.activity_editmyinfo);
      sKeys.put("layout/activity_forgrtphone_0", com.brivevel.hgsp.R.layout.activity_forgrtphone);
      sKeys.put("layout/activity_home_selecte_0", com.brivevel.hgsp.R.layout.activity_home_selecte);
      sKeys.put("layout/activity_login_0", com.brivevel.hgsp.R.layout.activity_login);
      sKeys.put("layout/activity_register_0", com.brivevel.hgsp.R.layout.activity_register);
      sKeys.put("layout/activity_register_code_0", com.brivevel.hgsp.R.layout.activity_register_code);
      sKeys.put("layout/activity_register_header_0", com.brivevel.hgsp.R.layout.activity_register_header);
      sKeys.put("layout/activity_register_info_0", com.brivevel.hgsp.R.layout.activity_register_info);
      sKeys.put("layout/activity_register_pwd_0", com.brivevel.hgsp.R.layout.activity_register_pwd);
      sKeys.put("layout/activity_select_sex_0", com.brivevel.hgsp.R.layout.activity_select_sex);
      sKeys.put("layout/activity_setnewpwd_0", com.brivevel.hgsp.R.layout.activity_setnewpwd);
      sKeys.put("layout/activity_usersetting_0", com.brivevel.hgsp.R.layout.activity_usersetting);
      sKeys.put("layout/activity_vipshop_0", com.brivevel.hgsp.R.layout.activity_vipshop);
      sKeys.put("layout/fg_home_0", com.brivevel.hgsp.R.layout.fg_home);
      sKeys.put("layout/fg_mine_0", com.brivevel.hgsp.R.layout.fg_mine);
    }
  }
}
