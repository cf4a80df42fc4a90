/*
 * Maps Android layout resource ids and root-view tags to the binding classes for 37 data-bound
 * layouts, so a caller holding an inflated view gets the matching ViewDataBinding. A resource id
 * is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 37. That
 * number selects a switch case, which checks the root view's tag before constructing the binding.
 * getLayoutId runs the other way, from a tag string back to the resource id, and
 * convertBrIdToString turns a bindable-property number into its name. The static tables are filled
 * in class initialisers and only read afterwards, and collectDependencies returns two further
 * mappers for the caller to use alongside this one.
 */
package com.dradedor.knowminut;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dradedor.knowminut.databinding.ActivityFiltresBindingImpl;
import com.dradedor.knowminut.databinding.ActivityHomeBindingImpl;
import com.dradedor.knowminut.databinding.ActivityListeningPreferencesBindingImpl;
import com.dradedor.knowminut.databinding.ActivityOnboardingBindingImpl;
import com.dradedor.knowminut.databinding.ActivityPartnershipCodeBindingImpl;
import com.dradedor.knowminut.databinding.ActivityPlayerBindingImpl;
import com.dradedor.knowminut.databinding.ActivityPodcastBindingImpl;
import com.dradedor.knowminut.databinding.ActivityPodcasteurBindingImpl;
import com.dradedor.knowminut.databinding.ActivitySearchBindingImpl;
import com.dradedor.knowminut.databinding.ActivitySettingsBindingImpl;
import com.dradedor.knowminut.databinding.ActivitySignalementBindingImpl;
import com.dradedor.knowminut.databinding.ActivitySplashScreenBindingImpl;
import com.dradedor.knowminut.databinding.ActivitySubscriptionBindingImpl;
import com.dradedor.knowminut.databinding.FragmentActusBindingImpl;
import com.dradedor.knowminut.databinding.FragmentFavorisBindingImpl;
import com.dradedor.knowminut.databinding.FragmentOnboardingBindingImpl;
import com.dradedor.knowminut.databinding.FragmentPodcastListBindingImpl;
import com.dradedor.knowminut.databinding.FragmentPodcasteurListBindingImpl;
import com.dradedor.knowminut.databinding.LayoutBannerPlayerBindingImpl;
import com.dradedor.knowminut.databinding.LayoutCustomTabLayoutBindingImpl;
import com.dradedor.knowminut.databinding.LayoutNoteViewBindingImpl;
import com.dradedor.knowminut.databinding.LayoutProViewBindingImpl;
import com.dradedor.knowminut.databinding.LayoutSearchViewBindingImpl;
import com.dradedor.knowminut.databinding.LayoutSyncBindingImpl;
import com.dradedor.knowminut.databinding.RowFiltreSousCategorieBindingImpl;
import com.dradedor.knowminut.databinding.RowListeningPrefBindingImpl;
import com.dradedor.knowminut.databinding.RowPlayerPlaylistBindingImpl;
import com.dradedor.knowminut.databinding.RowPodcastActusBindingImpl;
import com.dradedor.knowminut.databinding.RowPodcastBindingImpl;
import com.dradedor.knowminut.databinding.RowPodcastIsListenedBindingImpl;
import com.dradedor.knowminut.databinding.RowPodcastSearchBindingImpl;
import com.dradedor.knowminut.databinding.RowPodcasteurBindingImpl;
import com.dradedor.knowminut.databinding.RowPodcasteurDetailBindingImpl;
import com.dradedor.knowminut.databinding.RowPodcasteurSousCategorieBindingImpl;
import com.dradedor.knowminut.databinding.RowSettingsBindingImpl;
import com.dradedor.knowminut.databinding.RowSignalementBindingImpl;
import com.dradedor.knowminut.databinding.RowSubscriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides the abstract DataBinderMapper contract. The class declares no
 * instance fields, so each answer comes from the static tables below and the same inputs always
 * give the same result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 37, and none is 0. SparseIntArray.get returns 0 for
   * an absent key, and getDataBinder treats 0 as "not handled here". A new layout therefore needs
   * the next unused number, a lookup entry, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYFILTRES = 1;

  private static final int LAYOUT_ACTIVITYHOME = 2;

  private static final int LAYOUT_ACTIVITYLISTENINGPREFERENCES = 3;

  private static final int LAYOUT_ACTIVITYONBOARDING = 4;

  private static final int LAYOUT_ACTIVITYPARTNERSHIPCODE = 5;

  private static final int LAYOUT_ACTIVITYPLAYER = 6;

  private static final int LAYOUT_ACTIVITYPODCAST = 7;

  private static final int LAYOUT_ACTIVITYPODCASTEUR = 8;

  private static final int LAYOUT_ACTIVITYSEARCH = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_ACTIVITYSIGNALEMENT = 11;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 12;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 13;

  private static final int LAYOUT_FRAGMENTACTUS = 14;

  private static final int LAYOUT_FRAGMENTFAVORIS = 15;

  private static final int LAYOUT_FRAGMENTONBOARDING = 16;

  private static final int LAYOUT_FRAGMENTPODCASTLIST = 17;

  private static final int LAYOUT_FRAGMENTPODCASTEURLIST = 18;

  private static final int LAYOUT_LAYOUTBANNERPLAYER = 19;

  private static final int LAYOUT_LAYOUTCUSTOMTABLAYOUT = 20;

  private static final int LAYOUT_LAYOUTNOTEVIEW = 21;

  private static final int LAYOUT_LAYOUTPROVIEW = 22;

  private static final int LAYOUT_LAYOUTSEARCHVIEW = 23;

  private static final int LAYOUT_LAYOUTSYNC = 24;

  private static final int LAYOUT_ROWFILTRESOUSCATEGORIE = 25;

  private static final int LAYOUT_ROWLISTENINGPREF = 26;

  private static final int LAYOUT_ROWPLAYERPLAYLIST = 27;

  private static final int LAYOUT_ROWPODCAST = 28;

  private static final int LAYOUT_ROWPODCASTACTUS = 29;

  private static final int LAYOUT_ROWPODCASTISLISTENED = 30;

  private static final int LAYOUT_ROWPODCASTSEARCH = 31;

  private static final int LAYOUT_ROWPODCASTEUR = 32;

  private static final int LAYOUT_ROWPODCASTEURDETAIL = 33;

  private static final int LAYOUT_ROWPODCASTEURSOUSCATEGORIE = 34;

  private static final int LAYOUT_ROWSETTINGS = 35;

  private static final int LAYOUT_ROWSIGNALEMENT = 36;

  private static final int LAYOUT_ROWSUBSCRIPTION = 37;

  /**
   * Keyed by the R.layout resource id and valued by the local numbers above. The initial capacity
   * of 37 equals the number of entries put below, so adding layouts only costs a resize, not a
   * failure.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Filled once when the class initialises, before any getDataBinder call can read the table. A
    // repeated resource id would silently overwrite the earlier entry, so each layout appears
    // exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_filtres, LAYOUT_ACTIVITYFILTRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_listening_preferences, LAYOUT_ACTIVITYLISTENINGPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_partnership_code, LAYOUT_ACTIVITYPARTNERSHIPCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_podcast, LAYOUT_ACTIVITYPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_podcasteur, LAYOUT_ACTIVITYPODCASTEUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_signalement, LAYOUT_ACTIVITYSIGNALEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.fragment_actus, LAYOUT_FRAGMENTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.fragment_favoris, LAYOUT_FRAGMENTFAVORIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.fragment_podcast_list, LAYOUT_FRAGMENTPODCASTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.fragment_podcasteur_list, LAYOUT_FRAGMENTPODCASTEURLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.layout_banner_player, LAYOUT_LAYOUTBANNERPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.layout_custom_tab_layout, LAYOUT_LAYOUTCUSTOMTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.layout_note_view, LAYOUT_LAYOUTNOTEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.layout_pro_view, LAYOUT_LAYOUTPROVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.layout_search_view, LAYOUT_LAYOUTSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.layout_sync, LAYOUT_LAYOUTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_filtre_sous_categorie, LAYOUT_ROWFILTRESOUSCATEGORIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_listening_pref, LAYOUT_ROWLISTENINGPREF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_player_playlist, LAYOUT_ROWPLAYERPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_podcast, LAYOUT_ROWPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_podcast_actus, LAYOUT_ROWPODCASTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_podcast_is_listened, LAYOUT_ROWPODCASTISLISTENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_podcast_search, LAYOUT_ROWPODCASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_podcasteur, LAYOUT_ROWPODCASTEUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_podcasteur_detail, LAYOUT_ROWPODCASTEURDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_podcasteur_sous_categorie, LAYOUT_ROWPODCASTEURSOUSCATEGORIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_settings, LAYOUT_ROWSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_signalement, LAYOUT_ROWSIGNALEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dradedor.knowminut.R.layout.row_subscription, LAYOUT_ROWSUBSCRIPTION);
  }

  /**
   * Builds the binding for a layout with a single root view. It returns null when the layout id
   * has no entry here, and it throws when the id is known but the root view's tag is missing or
   * does not match the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.row_podcast yields 28 (LAYOUT_ROWPODCAST), while an id not put in the
    // static block yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag check entirely and fall through to the null return, so they never
    // reach either exception below.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view matches the layout named by layoutId.
      // Each case below compares it as a string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag stops the call here with an unchecked exception, before any case runs, even
        // though the layout id was recognised.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: the tag must equal "layout/<name>_0" exactly. Any other
      // value, including the tag of a different layout, ends in an IllegalArgumentException naming
      // the expected layout and the received tag. No case falls through, because each one either
      // returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFILTRES: {
          // equals is called on the literal, so a tag of any type is accepted without a cast, and
          // a non-String tag simply fails to match. Example: layoutId R.layout.activity_filtres
          // with tag "layout/activity_filtres_0" returns an ActivityFiltresBindingImpl; the same
          // id with "layout/activity_home_0" throws on the line below.
          if ("layout/activity_filtres_0".equals(tag)) {
            return new ActivityFiltresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filtres is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTENINGPREFERENCES: {
          if ("layout/activity_listening_preferences_0".equals(tag)) {
            return new ActivityListeningPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_listening_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARTNERSHIPCODE: {
          if ("layout/activity_partnership_code_0".equals(tag)) {
            return new ActivityPartnershipCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_partnership_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPODCAST: {
          if ("layout/activity_podcast_0".equals(tag)) {
            return new ActivityPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPODCASTEUR: {
          if ("layout/activity_podcasteur_0".equals(tag)) {
            return new ActivityPodcasteurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_podcasteur is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNALEMENT: {
          if ("layout/activity_signalement_0".equals(tag)) {
            return new ActivitySignalementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signalement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIPTION: {
          if ("layout/activity_subscription_0".equals(tag)) {
            return new ActivitySubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTUS: {
          if ("layout/fragment_actus_0".equals(tag)) {
            return new FragmentActusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORIS: {
          if ("layout/fragment_favoris_0".equals(tag)) {
            return new FragmentFavorisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favoris is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTLIST: {
          if ("layout/fragment_podcast_list_0".equals(tag)) {
            return new FragmentPodcastListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcast_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPODCASTEURLIST: {
          if ("layout/fragment_podcasteur_list_0".equals(tag)) {
            return new FragmentPodcasteurListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_podcasteur_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNERPLAYER: {
          if ("layout/layout_banner_player_0".equals(tag)) {
            return new LayoutBannerPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_player is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMTABLAYOUT: {
          if ("layout/layout_custom_tab_layout_0".equals(tag)) {
            return new LayoutCustomTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTEVIEW: {
          if ("layout/layout_note_view_0".equals(tag)) {
            return new LayoutNoteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_note_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROVIEW: {
          if ("layout/layout_pro_view_0".equals(tag)) {
            return new LayoutProViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pro_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHVIEW: {
          if ("layout/layout_search_view_0".equals(tag)) {
            return new LayoutSearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYNC: {
          if ("layout/layout_sync_0".equals(tag)) {
            return new LayoutSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sync is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFILTRESOUSCATEGORIE: {
          if ("layout/row_filtre_sous_categorie_0".equals(tag)) {
            return new RowFiltreSousCategorieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_filtre_sous_categorie is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLISTENINGPREF: {
          if ("layout/row_listening_pref_0".equals(tag)) {
            return new RowListeningPrefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_listening_pref is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLAYERPLAYLIST: {
          if ("layout/row_player_playlist_0".equals(tag)) {
            return new RowPlayerPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_player_playlist is invalid. Received: " + tag);
        }
        // Trace: getDataBinder(component, view, R.layout.row_podcast) maps to 28 and lands here.
        // It returns a RowPodcastBindingImpl only when the tag is exactly "layout/row_podcast_0".
        case  LAYOUT_ROWPODCAST: {
          if ("layout/row_podcast_0".equals(tag)) {
            return new RowPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODCASTACTUS: {
          if ("layout/row_podcast_actus_0".equals(tag)) {
            return new RowPodcastActusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_podcast_actus is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODCASTISLISTENED: {
          if ("layout/row_podcast_is_listened_0".equals(tag)) {
            return new RowPodcastIsListenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_podcast_is_listened is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODCASTSEARCH: {
          if ("layout/row_podcast_search_0".equals(tag)) {
            return new RowPodcastSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_podcast_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODCASTEUR: {
          if ("layout/row_podcasteur_0".equals(tag)) {
            return new RowPodcasteurBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_podcasteur is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODCASTEURDETAIL: {
          if ("layout/row_podcasteur_detail_0".equals(tag)) {
            return new RowPodcasteurDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_podcasteur_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPODCASTEURSOUSCATEGORIE: {
          if ("layout/row_podcasteur_sous_categorie_0".equals(tag)) {
            return new RowPodcasteurSousCategorieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_podcasteur_sous_categorie is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSETTINGS: {
          if ("layout/row_settings_0".equals(tag)) {
            return new RowSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSIGNALEMENT: {
          if ("layout/row_signalement_0".equals(tag)) {
            return new RowSignalementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_signalement is invalid. Received: " + tag);
        }
        // This is the last case, number 37. The switch has no default, so a local number without a
        // case would reach the null return instead of throwing.
        case  LAYOUT_ROWSUBSCRIPTION: {
          if ("layout/row_subscription_0".equals(tag)) {
            return new RowSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subscription is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 37
    // listed numbers has a case that returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views, passed in as an array. No
   * case is listed here, so this method never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. With a known layout id and a null tag, this overload
      // throws just as the single-view one does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a recognised id with a non-null tag the method still ends
      // at return null. Multi-root layouts handled by this mapper would get their cases here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. It returns 0 for a null or unlisted tag,
   * so callers can test for a miss without a null check.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_home_0" gives R.layout.activity_home, while
    // "layout/activity_home_1" has no entry and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property number into its name through InnerBrLookup. An unlisted number such
   * as 13 finds no entry, and the resulting null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on every call: the androidx base-adapters mapper first, then a second
   * project mapper. The capacity of 2 matches the two entries added, and callers receive new
   * mapper instances each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dradedor.bleu122utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of bindable properties, indexed by their numeric ids 0 to 12. As a nested class, it is
   * initialised only when convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 holds "_all", and ids 1 to 12 follow in alphabetical order of the names. For example,
      // 5 gives "podcast" and 12 gives "viewModel"; the capacity of 13 matches the entry count.
      sKeys.put(0, "_all");
      sKeys.put(1, "author");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "listener");
      sKeys.put(4, "nomPodcasteur");
      sKeys.put(5, "podcast");
      sKeys.put(6, "podcasteur");
      sKeys.put(7, "setting");
      sKeys.put(8, "signalement");
      sKeys.put(9, "sousCategorie");
      sKeys.put(10, "subscription");
      sKeys.put(11, "titre");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table read only by getLayoutId. Like InnerBrLookup, it is built on first
   * use rather than when the outer class loads. Its 37 keys are the same tag strings that the
   * switch in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key repeats the literal tested in the matching getDataBinder case, so a tag resolved
      // here leads back to the case for the same layout. A spelling difference in either place
      // would break that round trip: getLayoutId would return 0, or getDataBinder would throw.
      sKeys.put("layout/activity_filtres_0", com.dradedor.knowminut.R.layout.activity_filtres);
      sKeys.put("layout/activity_home_0", com.dradedor.knowminut.R.layout.activity_home);
      sKeys.put("layout/activity_listening_preferences_0", com.dradedor.knowminut.R.layout.activity_listening_preferences);
      sKeys.put("layout/activity_onboarding_0", com.dradedor.knowminut.R.layout.activity_onboarding);
      sKeys.put("layout/activity_partnership_code_0", com.dradedor.knowminut.R.layout.activity_partnership_code);
      sKeys.put("layout/activity_player_0", com.dradedor.knowminut.R.layout.activity_player);
      sKeys.put("layout/activity_podcast_0", com.dradedor.knowminut.R.layout.activity_podcast);
      sKeys.put("layout/activity_podcasteur_0", com.dradedor.knowminut.R.layout.activity_podcasteur);
      sKeys.put("layout/activity_search_0", com.dradedor.knowminut.R.layout.activity_search);
      sKeys.put("layout/activity_settings_0", com.dradedor.knowminut.R.layout.activity_settings);
      sKeys.put("layout/activity_signalement_0", com.dradedor.knowminut.R.layout.activity_signalement);
      sKeys.put("layout/activity_splash_screen_0", com.dradedor.knowminut.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_subscription_0", com.dradedor.knowminut.R.layout.activity_subscription);
      sKeys.put("layout/fragment_actus_0", com.dradedor.knowminut.R.layout.fragment_actus);
      sKeys.put("layout/fragment_favoris_0", com.dradedor.knowminut.R.layout.fragment_favoris);
      sKeys.put("layout/fragment_onboarding_0", com.dradedor.knowminut.R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_podcast_list_0", com.dradedor.knowminut.R.layout.fragment_podcast_list);
      sKeys.put("layout/fragment_podcasteur_list_0", com.dradedor.knowminut.R.layout.fragment_podcasteur_list);
      sKeys.put("layout/layout_banner_player_0", com.dradedor.knowminut.R.layout.layout_banner_player);
      sKeys.put("layout/layout_custom_tab_layout_0", com.dradedor.knowminut.R.layout.layout_custom_tab_layout);
      sKeys.put("layout/layout_note_view_0", com.dradedor.knowminut.R.layout.layout_note_view);
      sKeys.put("layout/layout_pro_view_0", com.dradedor.knowminut.R.layout.layout_pro_view);
      sKeys.put("layout/layout_search_view_0", com.dradedor.knowminut.R.layout.layout_search_view);
      sKeys.put("layout/layout_sync_0", com.dradedor.knowminut.R.layout.layout_sync);
      sKeys.put("layout/row_filtre_sous_categorie_0", com.dradedor.knowminut.R.layout.row_filtre_sous_categorie);
      sKeys.put("layout/row_listening_pref_0", com.dradedor.knowminut.R.layout.row_listening_pref);
      sKeys.put("layout/row_player_playlist_0", com.dradedor.knowminut.R.layout.row_player_playlist);
      sKeys.put("layout/row_podcast_0", com.dradedor.knowminut.R.layout.row_podcast);
      sKeys.put("layout/row_podcast_actus_0", com.dradedor.knowminut.R.layout.row_podcast_actus);
      sKeys.put("layout/row_podcast_is_listened_0", com.dradedor.knowminut.R.layout.row_podcast_is_listened);
      sKeys.put("layout/row_podcast_search_0", com.dradedor.knowminut.R.layout.row_podcast_search);
      sKeys.put("layout/row_podcasteur_0", com.dradedor.knowminut.R.layout.row_podcasteur);
      sKeys.put("layout/row_podcasteur_detail_0", com.dradedor.knowminut.R.layout.row_podcasteur_detail);
      sKeys.put("layout/row_podcasteur_sous_categorie_0", com.dradedor.knowminut.R.layout.row_podcasteur_sous_categorie);
      sKeys.put("layout/row_settings_0", com.dradedor.knowminut.R.layout.row_settings);
      sKeys.put("layout/row_signalement_0", com.dradedor.knowminut.R.layout.row_signalement);
      sKeys.put("layout/row_subscription_0", com.dradedor.knowminut.R.layout.row_subscription);
    }
  }
}
