// Stand-in for the image slider library com.smarteist.autoimageslider 1.4 (page transform animations).
package com.smarteist.autoimageslider;

public enum SliderAnimations {
  SIMPLETRANSFORMATION
}
