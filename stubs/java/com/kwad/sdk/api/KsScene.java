/* Stand-in for Kuaishou's ad request (scene): the placement id and request options. */
package com.kwad.sdk.api;

public class KsScene {
    private long posId;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder setBackUrl(String backUrl) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
