/*
 * A form item that draws a one-column grid of six rows and lets the joystick move a shaded
 * selection between them. Each row shows one entry of items, split on '@' into three fields laid
 * out inside the cell. traverse changes selectedRow and repaints the two affected cells, and paint
 * reads selectedRow to shade the chosen cell.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class CustomList extends CustomItem {
    
  private String items[];
  private int rowHeight;
  private int columnWidth;

  private int columnCount;
  private int rowCount;
  
  private int scrollOffset=0;
  private int selectedRow = 0;
  
  
  /**
   * Fixes the grid at six rows of height/6 pixels and one column two pixels narrower than width;
   * paint needs at least six entries in items.
   */
  public CustomList(String title, String[] items, int width , int height,int[] selected) {
        super("");
        rowCount = 6;
        columnCount = 1;
        this.items = items;
        this.rowHeight = height/6;
        this.columnWidth = width-2;
  }
  
  //  implement the abstract methods
  protected int getMinContentHeight() {
    // The extra pixel leaves room for the closing bottom grid line at rowCount*rowHeight.
    return ((rowHeight * rowCount)+1);
  }
  protected int getMinContentWidth() {
    return ((columnWidth * columnCount)+2);
  }
  protected int getPrefContentHeight(int width) {
    return ((rowHeight * rowCount)+1);
  }
  protected int getPrefContentWidth(int height) {
    return ((columnWidth * columnCount)+2);
  }   
  
  public void paint(Graphics g, int w, int h) {
    Font f = g.getFont();
    String s;
    
    // draw the grid
    for(int i=0; i<=rowCount; i++)
      // horizontal lines
      g.drawLine(0, i * rowHeight, columnCount*columnWidth, i * rowHeight);
    for(int i=0; i<=columnCount; i++)
      // vertical lines
      g.drawLine(i * columnWidth, 0, i * columnWidth, rowCount*rowHeight);
      
     // color the selected cell
     int color = g.getColor();
     g.setColor(0xd0d0d0);
     int cX = 0;
     // The row index gives the cell's y; with a single column x stays 0.
     int cY = selectedRow;
     int width = columnWidth - 1;
     int height = rowHeight - 1;
     g.fillRect(cX * columnWidth + 1, cY * rowHeight + 1, width, height );
     g.setColor(color);
     
     // write the items inside the cells
     for(int i=0; i<rowCount; i++) {
       s = items[i];
       	// split the item on '@' into its parts
       	String splitBy= "@";
		char splitChar = splitBy.charAt(0);
		String test = s;
		Vector v= new Vector();
		// Example: "a@b@c" yields a, then b, then, once no '@' remains, the rest c; a string
		// without '@' yields itself as its only field.
		int splitIdx = test.lastIndexOf(splitChar);
		for (int x=0; x < s.length(); x++) 
		{
			if (splitIdx < 0) 
			{
				v.addElement(test);
				break;
			}
			splitIdx = test.indexOf(splitChar);
			if (splitIdx > 0) 
			{
				String data = test.substring(0, splitIdx);
				test = test.substring(splitIdx + 1, test.length());
				v.addElement(data);
			}
		}
		String readerData[] = new String[v.size()];
		v.copyInto(readerData);
         // draw the item
       	for (int j = 0; j < columnCount; j++)
        {
          	int x = j * columnWidth+2;
          	// Fields 0 and 1 share the first text line, 0 at the left and 1 right-aligned one
          	// space from the right edge; field 2 sits on the second line, so each entry needs
          	// three fields.
          	g.drawString(readerData[0], x, (i * rowHeight)+f.getHeight(), Graphics.BOTTOM | Graphics.LEFT);	
          	x = this.getMinContentWidth() - f.charWidth(' ');
          	g.drawString(readerData[1], x, (i * rowHeight) + f.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);	
          	x = j * columnWidth+2;
          	g.drawString(readerData[2], x, (i * rowHeight)+2*f.getHeight(), Graphics.BOTTOM | Graphics.LEFT);	
        }
     }
  }
  
  /**
   * UP and DOWN move the selection within rows 0 to 5 without wrapping; the visible rectangle is
   * set to the selected row and true is always returned, so focus stays in this item.
   */
  protected boolean traverse(int dir,int viewportWidth, int viewportHeight, int[] visRect_inout) {
    switch(dir) {
      // choose a different option when the joystick is used:
      case Canvas.UP:
      {
        if(selectedRow >0)
        {
          selectedRow--;
          repaint(0 * columnWidth, (selectedRow+1) * rowHeight , columnWidth, rowHeight);
          repaint(0 * columnWidth, selectedRow * rowHeight , columnWidth, rowHeight);
         }
        } 
      break;
      case Canvas.DOWN:
      {
        if(selectedRow <rowCount-1)
        {
          selectedRow++;
          repaint(0 * columnWidth, (selectedRow-1) * rowHeight , columnWidth, rowHeight);
          repaint(0 * columnWidth, (selectedRow) * rowHeight , columnWidth, rowHeight);
        }
      }
      break;  
    }
    
    visRect_inout[0] = 0 * columnWidth;
    visRect_inout[1] = selectedRow * rowHeight;
    visRect_inout[2] = columnWidth;
    visRect_inout[3] = rowHeight;
    return true;
  }
}
