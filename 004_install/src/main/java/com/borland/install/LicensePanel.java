package com.borland.install;

import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.TextArea;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

/**
 * Listens to its own accept checkbox to switch the Next button on and off.
 */
public class LicensePanel extends CustomCodePanel implements ItemListener
{
	private	static final String	SCROLLPOLICY_VAR_NAME = "DisplayImage_ScrollPolicy";
	private static final String missingLicenseMsg =	Res.getString(ResIndex.MissingLicenseMsg);

	private TextArea licenseArea = new TextArea();
	private Checkbox cbAccept = new Checkbox(Res.getString(ResIndex.AcceptLicense), false);
	private	StringBuffer licenseText =	new StringBuffer();
	public boolean panelVisible = false;

	/**
	 * Loads license_<language>.txt from EXTRACTOR_DIR and falls back to license.txt. If neither
	 * exists it shows missingLicenseMsg. Text is appended to licenseText, so a second call would
	 * duplicate it; setupUI guards against that.
	 */
	public void loadLicenseText(CustomCodePanelProxy cpp)
	{
			//	Get the name of the appropriate language file that needs to be displayed.
			Locale loc = Locale.getDefault();
			String language = loc.getLanguage();
			System.out.println("licensePanel: language is " +	language);
			// For example, a German default locale gives "license_de.txt".
			String licenseFileName =	"license_" + language + ".txt";
			File license = new File(cpp.getVariable("EXTRACTOR_DIR") + File.separator + licenseFileName);

			if (!license.exists())
			{
				System.out.println("licensePanel: " + licenseFileName +	" not found, locading the US version.");
				// fall back to the default license file
				license = new File(	cpp.getVariable("EXTRACTOR_DIR") + File.separator + "license.txt");
			}
			
			if (license.exists())
			{
  		  try
				{
          BufferedReader	licenseFile	= new BufferedReader(new FileReader(license));

          //	Fill licenseText with the license file, wrapping long lines.
          System.out.println(	"Begin setting up licenseText.");
          while (licenseFile.ready())
          {
            String aLine = licenseFile.readLine();
            // A line longer than 80 characters is split again and again until the rest fits.
            while(aLine	!= null	&& aLine.length() >	80)
            {
							// Example: a space at index 75 gives wrapPos 76. The kept part is
							// characters 0 to 74, and the rest starts at 76, so the space itself
							// is dropped. A line with no blank to wrap at gives wrapPos 80 and
							// keeps characters 0 to 79.
							int wrapPos	= getWrapAroundPosition(aLine, 80);
							char wrapChar = aLine.charAt(wrapPos - 1);
							licenseText.append(aLine.substring(0,	wrapChar == ' ' || wrapChar == '\t' ? wrapPos - 1 : wrapPos) + "\n");
							aLine = aLine.substring(wrapPos);
            }
          
						licenseText.append(aLine + "\n");
          }
          licenseFile.close();
          System.out.println(	"Done setting up licenseText.");
        }
        catch (IOException ioe)	{	ioe.printStackTrace();	}
      } else licenseText.append(missingLicenseMsg);
	}

    public boolean setupUI(CustomCodePanelProxy cpp)
    {
      // Coming back to this panel must not rebuild the layout or reload the text.
      if (!panelVisible)
      {
		System.out.println(Res.getString(ResIndex.DBG_CreateLicensePanel));
		setLayout(new BorderLayout());

		loadLicenseText(cpp);

		licenseArea.setText(licenseText.toString());
		licenseArea.setEditable(false);

		add("Center",	licenseArea);
		add("South", cbAccept);

		// Removing before adding keeps exactly one registration of this listener.
		cbAccept.removeItemListener(this);
		cbAccept.addItemListener(this);
		cbAccept.setState(false);

		setNextButtonEnabled(false);
		// Marks the panel visible here, so checkbox events are acted on from now on.
		panelIsDisplayed();
      }
      return true;
    }

    public void panelIsDisplayed()
    {
	panelVisible = true;
    }

	public boolean okToContinue()
	{
		return true;
	}

    public String getTitle()
    {
		return Res.getString(ResIndex.JBLicenseTitle);
    }

	public void itemStateChanged(ItemEvent e)
	{
		// Checkbox events that arrive before the panel is marked visible are ignored.
		if(panelVisible)
		{
			if(cbAccept.getState())
			{
				setNextButtonEnabled(true);
			}
			else
			{
				setNextButtonEnabled(false);
			}
		}
	}

	/**
	 * Looks back up to 20 characters from maxCharsPerLine for a space or tab. The caller only
	 * passes lines longer than maxCharsPerLine, so charAt stays in range.
	 */
	private	int getWrapAroundPosition(String lineOfText, int maxCharsPerLine)
	{
		int	nChars = lineOfText.length();
		System.out.println("In getWrapAroundPosition.");

		// Never taken from loadLicenseText, which only calls with lines over 80 characters.
		if (nChars <= maxCharsPerLine) return	lineOfText.length() -	1;
		boolean	whiteSpaceFound	= false;
		int	backupIndex = 0;

		for	(int i = 0; i	< 20;	i	++)
		{
			//	Look	for	a	whitespace to get the	correct	line	wrapping
			char c = lineOfText.charAt(maxCharsPerLine - i);
			if (c	== ' '	|| c ==	'\t')
			{
				backupIndex	= i;
				whiteSpaceFound	= true;
				break;
			}
		}

		// if	not	whiteSpaceFound,	just return	maxCharsPerLine
		return whiteSpaceFound ? maxCharsPerLine - backupIndex	+ 1 : maxCharsPerLine;
	}
}
