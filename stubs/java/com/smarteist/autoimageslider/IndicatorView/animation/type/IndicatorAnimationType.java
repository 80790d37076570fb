// Stand-in for the image slider library com.smarteist.autoimageslider 1.4 (indicator animation types).
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
  WORM
}
