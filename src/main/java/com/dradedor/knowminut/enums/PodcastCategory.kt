/*
 * Maps each of three podcast categories to its display label, a URL-style slug, and its own
 * drawables and colors, so a screen can theme a view from the category alone. Every member is a
 * getter or function that runs an exhaustive when over this. Values are recomputed on each call
 * and nothing is stored. Adding a constant fails compilation until every mapping lists it.
 * Property getters and get-prefixed functions alike return plain Android resource ids, not loaded
 * drawables or resolved colors.
 */
package com.dradedor.knowminut.enums

import com.dradedor.knowminut.R

/**
 * stringResId is the string resource for the category's visible name, which callers resolve
 * through a Context or Resources.
 */
enum class PodcastCategory(val stringResId: Int) {
    PHYSICAL_TRAINING(R.string.physical_preparation),
    MICRO_NUTRITION(R.string.micro_nutrition),
    /**
     * The semicolon ends the constant list and is required because members follow it.
     */
    PERSONNAL_DEVELOPMENT(R.string.personnal_development);

    /**
     * The slug is lowercase, hyphenated French; for example, MICRO_NUTRITION gives
     * "micro-nutrition". No lookup from slug back to constant is defined here.
     */
    val slug: String get() {
        return when(this) {
            PHYSICAL_TRAINING -> "preparation-physique"
            MICRO_NUTRITION -> "micro-nutrition"
            PERSONNAL_DEVELOPMENT -> "developpement-personnel"
        }
    }

    /**
     * This is the white icon variant, while iconColorized below returns the tinted one for the
     * same category.
     */
    val icon: Int get() {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_dumbell_white
            MICRO_NUTRITION -> R.drawable.ic_apple_white
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_meditation_white
        }
    }

    val iconColorized: Int get() {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_colorized_prep_red
            MICRO_NUTRITION -> R.drawable.ic_colorized_nutri
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_colorized_meditation
        }
    }

    val bannerColorized: Int get() {
        return when (this){
            PHYSICAL_TRAINING -> R.drawable.banner_red
            MICRO_NUTRITION -> R.drawable.banner_green
            PERSONNAL_DEVELOPMENT -> R.drawable.banner_blue
        }
    }

    /**
     * Returns an R.color id, not an ARGB value, so it must go through a Context, for example
     * ContextCompat.getColor, before it is set on a view. lightColor follows the same rule.
     */
    val mainColor: Int get() {
        return when (this){
            PHYSICAL_TRAINING -> R.color.red
            MICRO_NUTRITION -> R.color.green
            PERSONNAL_DEVELOPMENT -> R.color.blue
        }
    }

    val lightColor: Int get() {
        return when (this){
            PHYSICAL_TRAINING -> R.color.redLight
            MICRO_NUTRITION -> R.color.greenLight
            PERSONNAL_DEVELOPMENT -> R.color.blueLight
        }
    }

    val downloadColorizedImage: Int get() {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_download_prep_actif
            MICRO_NUTRITION -> R.drawable.ic_download_micro_nutrition_actif
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_download_dev_actif
        }
    }

    val notificationColorizedImage: Int get() {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_notif_rounded_red
            MICRO_NUTRITION -> R.drawable.ic_notif_rounded_green
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_notif_rounded_blue
        }
    }

    val shareColorizedImage: Int get() {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_share_rounded_red
            MICRO_NUTRITION -> R.drawable.ic_share_rounded_green
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_share_rounded_blue
        }
    }

    /**
     * Each player function below returns the category-tinted drawable for one control, so a player
     * screen can switch its whole control set by reading them all from one constant.
     */
    fun getPlayerPlayButtonImage(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_play_podcast_prep
            MICRO_NUTRITION -> R.drawable.ic_play_podcast_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_play_podcast_devperso
        }
    }

    fun getPlayerPlayButtonPauseImage(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_pause_podcast_prep
            MICRO_NUTRITION -> R.drawable.ic_pause_podcast_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_pause_podcast_dev
        }
    }

    fun getPlayerPlayPreviousImage(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_arrowpreviouspodcast_prep
            MICRO_NUTRITION -> R.drawable.ic_arrowpreviouspodcast_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_arrowpreviouspodcast_dev
        }
    }

    fun getPlayerNextImage(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_arrownextpodcast_prep
            MICRO_NUTRITION -> R.drawable.ic_arrownextpodcast_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_arrownextpodcast_dev
        }
    }

    fun getPlayerNext15Image(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_nextarrow15_prep
            MICRO_NUTRITION -> R.drawable.ic_nextarrow15_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_nextarrow15_dev
        }
    }

    fun getPlayerPrevious15Image(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_backarrow15_prep
            MICRO_NUTRITION -> R.drawable.ic_backarrow15_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_backarrow15_dev
        }
    }

    /**
     * Returns a per-category clip drawable resource, separate from the plain light wave returned
     * by getAudioWaveImage.
     */
    fun getAudioWaveClipImageProgression(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.clip_audiowave_prep
            MICRO_NUTRITION -> R.drawable.clip_audiowave_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.clip_audiowave_dev
        }
    }

    fun getAudioWaveImage(): Int {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_audiowave_prep_light
            MICRO_NUTRITION -> R.drawable.ic_audiowave_micro_light
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_audiowave_dev_light
        }
    }

    /**
     * Logo drawable named rouge, vert or bleu for PHYSICAL_TRAINING, MICRO_NUTRITION and
     * PERSONNAL_DEVELOPMENT respectively.
     */
    val podcastPlaceHolderImage: Int get() {
        return when (this) {
            PHYSICAL_TRAINING -> R.drawable.ic_logo_rouge
            MICRO_NUTRITION -> R.drawable.ic_logo_vert
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_logo_bleu
        }
    }

    val proTextImage: Int get() {
        return when (this){
            PHYSICAL_TRAINING -> R.drawable.ic_pro_prep
            MICRO_NUTRITION -> R.drawable.ic_pro_micro
            PERSONNAL_DEVELOPMENT -> R.drawable.ic_pro_dev
        }
    }
}
