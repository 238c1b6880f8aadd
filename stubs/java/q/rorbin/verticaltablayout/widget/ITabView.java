// Stand-in for VerticalTabLayout (not served): what a vertical tab shows (title; no badge or icon is drawn).
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    class TabTitle {
        String content = "";
        int textSize = 16;
        int colorSelected = 0xFF000000;
        int colorNormal = 0xFF999999;

        TabTitle() {
        }

        public static class Builder {
            private final TabTitle title = new TabTitle();

            public Builder setContent(String content) {
                title.content = content;
                return this;
            }

            public Builder setTextSize(int sp) {
                title.textSize = sp;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                title.colorSelected = colorSelected;
                title.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }

    /**
     * TabBadge and TabIcon are empty in this stub, unlike the library's versions, which each offer
     * a Builder for their settings.
     */
    class TabBadge {
    }

    class TabIcon {
    }
}
