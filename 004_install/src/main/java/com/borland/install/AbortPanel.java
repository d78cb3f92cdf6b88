/*
 * An installer panel that shows a two-line message saying the correct JBuilder Foundation version
 * was not found, and turns off the Next button so setup cannot move on from it. setupUI builds the
 * layout when the installer asks for it. panelIsDisplayed logs a line and sets a flag, and
 * getTitle supplies the localized title.
 */
package com.borland.install;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

// *****************************************************************************
//      AbortPanel.java
// *****************************************************************************

public class AbortPanel extends CustomCodePanel
{
	/**
	 * Both halves of one sentence, shown on separate labels; they are looked up once, when the
	 * class loads.
	 */
	private final static String msg1 = Res.getString(ResIndex.MsgJBuilderNotFound1);
	private final static String msg2 = Res.getString(ResIndex.MsgJBuilderNotFound2);
	
	private boolean panelVisible = false;

	// *************************************************************************
	//  Panel creation
	// *************************************************************************

    public boolean setupUI(CustomCodePanelProxy cpp)
    {
		System.out.println(Res.getString(ResIndex.AbotPanelCreate));
		setLayout(new BorderLayout());

		Label label1 = new Label(msg1);
		Label label2 = new Label(msg2);

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.HORIZONTAL;
		c.weightx = 1.0;
		// REMAINDER ends the row after each label, so label2 sits below label1, and both stretch
		// across the full width.
		c.gridwidth = GridBagConstraints.REMAINDER; //end row

		Panel panel = new Panel(gbl);
		gbl.setConstraints(label1, c);
		panel.add(label1);
		gbl.setConstraints(label2, c);
		panel.add(label2);
		
		add(panel, BorderLayout.CENTER);

		// Nothing in this class turns Next back on.
		setNextButtonEnabled(false);
		return true;
    }

    public void panelIsDisplayed()
    {
		System.out.println(Res.getString(ResIndex.PanelIsDisplayed));
		panelVisible = true;
    }

	public boolean okToContinue()
	{
		return true;
	}

    public String getTitle()
    {
		return Res.getString(ResIndex.ErrWrongVersion);
    }

}
