/*
 * Binding-variable ids that the generated bindings compare against. For example,
 * ActivityFiltresBindingImpl accepts only viewModel (12) and treats 0 (_all) as a whole-object
 * change.
 */
package com.dradedor.knowminut;

public class BR {
  public static final int _all = 0;

  public static final int author = 1;

  public static final int clickListener = 2;

  public static final int listener = 3;

  public static final int nomPodcasteur = 4;

  public static final int podcast = 5;

  public static final int podcasteur = 6;

  public static final int setting = 7;

  public static final int signalement = 8;

  public static final int sousCategorie = 9;

  public static final int subscription = 10;

  public static final int titre = 11;

  public static final int viewModel = 12;
}
