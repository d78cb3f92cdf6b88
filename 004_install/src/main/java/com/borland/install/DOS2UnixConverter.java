/*
 * Converts a text file to Unix line endings by copying it, minus its carriage returns, to a
 * temporary file in the same directory, then putting the copy in place of the original. It also
 * names its list file and shows a simple modal message dialog.
 */
package com.borland.install;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

// *****************************************************************************
//      DOS2UnixConverter.java
// *****************************************************************************

class DOS2UnixConverter implements OSTextConverter
{
	private static final String tmpFileName = "d2utempfile.txt";

	public void convert(File textFile)
	{
		String parentDir = textFile.getParent();
		// getParent returns null for a bare file name, and the current directory is used in that
		// case.
		File tmpFile = new File((parentDir != null ? parentDir : ".") + File.separator + tmpFileName);

		try
		{
			BufferedReader inFile = new BufferedReader(new FileReader(textFile));
			BufferedWriter outFile = new BufferedWriter(new FileWriter(tmpFile));

			while(inFile.ready())
			{
				int ch = inFile.read();

				// Every \r is dropped, not only one before \n: "a\r\nb" becomes "a\nb", and "a\rb"
				// becomes "ab".
				if ((char)ch == '\r')	// skip over a carriage return
				{
					continue;
				}
				outFile.write(ch);
			}

			inFile.close();
			outFile.close();

			// Both streams are closed first. The original must be gone before the copy can take
			// its name; if deletion fails, the copy is removed and the original is left as it was.
			if (textFile.delete())
			{
				tmpFile.renameTo(textFile);
			}
			else
			{
				tmpFile.delete();
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}

	public String getListFileName()
	{
		return "dos2unix.list";
	}

	public void showMessageDialog(Frame parent, String msgType, String message)
	{
		Dialog dlg = new Dialog(parent, msgType, true);
		dlg.setLayout(new BorderLayout());
		Label lblMessage = new Label(message);
		Button btnOk = new Button(Res.getString(ResIndex.bntOk));
		dlg.add(lblMessage, BorderLayout.CENTER);
		dlg.add(btnOk, BorderLayout.SOUTH);
		btnOk.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				dlg.hide();
				dlg.dispose();
			}
		});
		// The dialog is modal, so show blocks until the OK button hides and disposes of it.
		dlg.show();
	}
}
