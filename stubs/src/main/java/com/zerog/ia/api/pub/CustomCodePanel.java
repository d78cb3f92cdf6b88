// Stand-in for the installer builder's API (not available here): a custom panel with the installer's Next button.
package com.zerog.ia.api.pub;

import java.awt.Button;
import java.awt.Panel;

public abstract class CustomCodePanel extends Panel {
    private final Button nextButton = new Button("Next");

    public abstract boolean setupUI(CustomCodePanelProxy cpp);

    public abstract void panelIsDisplayed();

    public abstract boolean okToContinue();

    public abstract String getTitle();

    public Button getNextButton() {
        return nextButton;
    }

    public void setNextButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }
}
