import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;

public class TablePanel extends ChartBase {
private static final long serialVersionUID = 8236138829874630286L;
private static final short LEFT = 0;
private static final short CENTER = 1;
private static final short RIGHT = 2;
private String[] rowLabels;
private String[] columnLabels;
private boolean showDetail = false;
private int columnWidth = -1;
private int scrollOffset = 0;
private int alignment = LEFT;
private FontMetrics fontMetrics;
private Tally[] cells;
private static final String[] texts;
static
{
String[] masked = { "", "{0\u001b\u001aZ\u000f", "{0\u001b\u001aZ", "", "}:\u000b", "\u0001qA", "m3\u000e\u0018]", "\u000f0\t[", "" };
texts = new String[masked.length];
for (int n = 0; n < masked.length; n++)
{
texts[n] = decode(masked[n]);
}
}
// each character is XOR-ed with a repeating five-value mask
private static String decode(String masked)
{
char[] chars = masked.toCharArray();
for (int n = 0; n < chars.length; n++)
{
int mask;
switch (n % 5)
{
case 0:
mask = 47;
break;
case 1:
mask = 95;
break;
case 2:
mask = 111;
break;
case 3:
mask = 123;
break;
default:
mask = 54;
break;
}
chars[n] = (char) (chars[n] ^ mask);
}
return new String(chars).intern();
}
public TablePanel(int width, int height, String[] rowLabels, 
String[] columnLabels, boolean showDetail, int alignment)
{
super(width, height);
this.rowLabels = rowLabels;
this.columnLabels = columnLabels;
this.showDetail = showDetail;
columnWidth = showDetail ? (width / 8) : (width / 4);
scrollOffset = 0;
this.alignment = alignment;
cells = new Tally[rowLabels.length];
for (int r = 0; r < cells.length; r++)
{
cells[r] = new Tally(columnLabels.length);
if (Exercise.singlePass) break;
}
}
public void update(int row, int columnIndex, 
boolean count, boolean right)
{
if (row < 0 || row >= cells.length)
{
System.out.println(texts[0] + row);
// always throws NumberFormatException
Integer.parseInt("");
return;
}
if (count)
{
cells[row].record(columnIndex, right);
if (Exercise.singlePass) 
{
cells[row].recordWeighted(columnIndex, right);
}
}
else
{
cells[row].recordWeighted(columnIndex, right);
}
drawTable();
}
public void reset()
{
for (int i = 0; i < cells.length; i++)
{
cells[i].clear();
if (Exercise.singlePass) break;
}
drawTable();
}
public void drawTable()
{
if (board == null)
{
return;
}
board.setColor(Color.white);
board.fillRect(0, 0, getSize().width, getSize().height);
board.setColor(Color.black);
int lineHeight = 3 * board.getFontMetrics().getHeight() / 2;
int baseY = scrollOffset + lineHeight;
String captionFragment = null;
String identifier = null;
for (int r = 0; r < rowLabels.length; r++)
{
int rowTopY = baseY + lineHeight 
* r * (1 + columnLabels.length + 1);
board.drawString(rowLabels[r], 2, rowTopY);
if (showDetail)
{
identifier = texts[3];
int textOffset = alignOffset(texts[3], 3);
board.drawString(identifier, textOffset, rowTopY);
identifier = texts[8];
textOffset = alignOffset(texts[8], 6);
board.drawString(identifier, textOffset, rowTopY);
}
for (int c = 0; c <= columnLabels.length; c++)
{
captionFragment = c < columnLabels.length ? 
columnLabels[c] : texts[1]
+ rowLabels[r];
Font localFont = board.getFont();
Font currentFont = localFont;
fontMetrics = getFontMetrics(currentFont);
while (fontMetrics.stringWidth(captionFragment) 
> (2 * columnWidth - 20))
{
// below 12 points the caption is shortened instead of the font
if (currentFont.getSize() < 12)
{
captionFragment = captionFragment.substring(
0, captionFragment.length() 
- 4) 
+ texts[5] ;
if (!Exercise.singlePass) continue;
}
currentFont = new Font(currentFont.getFontName(), 
currentFont.getStyle(), currentFont.getSize() - 1);
fontMetrics = getFontMetrics(currentFont);
if (Exercise.singlePass) break;
}
board.setFont(currentFont);
board.drawString(captionFragment, 2, 
rowTopY + (c + 1) * lineHeight);
board.setFont(localFont);
if (showDetail)
{
identifier = texts[4];
int textOffset = alignOffset(texts[4], 2);
board.drawString(identifier, 
textOffset, rowTopY + (c + 1) * lineHeight);
identifier = c < columnLabels.length ? 
(new Integer(cells[r].count(c))).toString() + texts[7] + (new Integer(cells[r]
.total(c))).toString() : 
(new Integer(cells[r].count())).toString() + texts[7] 
+ (new Integer(cells[r].total())).toString();
textOffset = alignOffset(identifier, 3);
board.drawString(identifier, textOffset, 
rowTopY + (c + 1) * lineHeight);
identifier = c < columnLabels.length ? 
formatPercent(cells[r].count(c), 
cells[r].total(c)) : 
formatPercent(
cells[r].count(), 
cells[r].total());
textOffset = alignOffset(identifier, 4);
board.drawString(identifier, textOffset, 
rowTopY + (c + 1) * lineHeight);
identifier = texts[6];
textOffset = alignOffset(texts[6], 5);
board.drawString(identifier, textOffset, 
rowTopY + (c + 1) * lineHeight);
identifier = c < columnLabels.length ? 
(new Integer(cells[r].weight(c))).toString() + texts[7] + (new Integer(cells[r]
.totalWeight(c))).toString() : 
(new Integer(cells[r].weight())).toString() + texts[7] + (new Integer(cells[r].
totalWeight())).toString();
textOffset = alignOffset(identifier, 6);
board.drawString(identifier, textOffset, 
rowTopY + (c + 1) * lineHeight);
identifier = c < columnLabels.length ? 
formatPercent(cells[r].weight(c), cells[r].totalWeight(c)) : 
formatPercent(cells[r].weight(), cells[r].totalWeight());
textOffset = 
alignOffset(identifier, 7);
board.drawString(identifier, textOffset, 
rowTopY + (c + 1) * lineHeight);
if (!Exercise.singlePass) continue;
} 
identifier = c < columnLabels.length ? 
(new Integer(cells[r].count(c))).toString() + texts[7] + (new Integer(cells[r]
.total(c))).toString() : 
(new Integer(cells[r].count())).toString() + texts[7] 
+ (new Integer(cells[r].total())).toString();
int textOffset = alignOffset(identifier, 2);
board.drawString(identifier, textOffset, 
rowTopY + (c + 1) * lineHeight);
identifier = c < columnLabels.length ? 
formatPercent(cells[r].count(c), 
cells[r].total(c)) : 
formatPercent(
cells[r].count(), 
cells[r].total());
textOffset = alignOffset(identifier, 3);
board.drawString(identifier, textOffset, 
rowTopY + (c + 1) * lineHeight);
if (Exercise.singlePass) break;
} 
int separatorY = rowTopY 
+ (1 + columnLabels.length) * lineHeight + 3; 
board.drawLine(0, separatorY, getSize().width, 
separatorY);
if (Exercise.singlePass) break;
} 
baseY = baseY + lineHeight 
+ lineHeight * (1 + columnLabels.length 
+ 1) * rowLabels.length;
for (int c = 0; c < columnLabels.length; c++)
{
int sumValue = 0;
for (int i = 0; i < cells.length; i++)
{
sumValue += cells[i].count(c);
if (Exercise.singlePass) break;
}
int totalValue = 0;
for (int i = 0; i < cells.length; i++)
{
totalValue += cells[i].total(c);
if (Exercise.singlePass) break;
}
identifier = texts[1] + columnLabels[c];
int textOffset = alignOffset(identifier, 1);
board.drawString(identifier, textOffset, baseY + c * lineHeight);
if (showDetail)
{
int wValue = 0;
for (int i = 0; i < cells.length; i++)
{
wValue += cells[i].weight(c);
if (Exercise.singlePass) break;
}
int tWValue = 0;
for (int i = 0; i < cells.length; i++)
{
tWValue += cells[i].totalWeight(c);
if (Exercise.singlePass) break;
}
identifier = texts[4];
textOffset = alignOffset(texts[4], 2);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
identifier = (new Integer(sumValue)).toString() + texts[7] + (new Integer(totalValue))
.toString();
textOffset = alignOffset(identifier, 3);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
identifier = formatPercent(sumValue, 
totalValue);
textOffset = 
alignOffset(identifier, 4);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
identifier = texts[6];
textOffset = alignOffset(texts[6], 5);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
identifier = (new Integer(wValue))
.toString() + texts[7] + 
(new Integer(tWValue)).toString();
textOffset = 
alignOffset(identifier, 6);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
identifier = formatPercent(wValue, tWValue);
textOffset = 
alignOffset(identifier, 7);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
if (!Exercise.singlePass) continue;
} 
identifier = (new Integer(sumValue)).toString() + 
texts[7] + (new Integer(totalValue)).toString();
textOffset = 
alignOffset(identifier, 2);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
identifier = formatPercent(sumValue, totalValue);
textOffset = 
alignOffset(identifier, 3);
board.drawString(identifier, textOffset, 
baseY + c * lineHeight);
if (Exercise.singlePass) break;
} 
baseY = baseY + lineHeight * columnLabels.length;
identifier = texts[2];
int textOffset = alignOffset(identifier, 1);
board.drawString(identifier, textOffset, baseY);
int sumValue = 0;
for (int i = 0; i < cells.length; i++)
{
sumValue += cells[i].count();
if (Exercise.singlePass) break;
}
int totalCount = 0;
for (int i = 0; i < cells.length; i++)
{
totalCount += cells[i].total();
if (Exercise.singlePass) break;
}
if (showDetail)
{
int weight = 0;
for (int i = 0; i < cells.length; i++)
{
weight += cells[i].weight();
if (Exercise.singlePass) break;
}
int tWeight = 0;
for (int i = 0; i < cells.length; i++)
{
tWeight += cells[i].totalWeight();
if (Exercise.singlePass) break;
}
identifier = texts[4];
textOffset = alignOffset(texts[4], 2);
board.drawString(identifier, textOffset, baseY);
identifier = (new Integer(sumValue)).toString() 
+ texts[7] + (new Integer(totalCount)).toString();
textOffset = alignOffset(identifier, 3);
board.drawString(identifier, textOffset, baseY);
identifier = formatPercent(sumValue, totalCount);
textOffset = alignOffset(identifier, 4);
board.drawString(identifier, textOffset, baseY);
identifier = texts[6];
textOffset = alignOffset(texts[6], 5);
board.drawString(identifier, textOffset, baseY);
identifier = (new Integer(weight)).toString() 
+ texts[7] + (new Integer(tWeight)).toString();
textOffset = alignOffset(identifier, 6);
board.drawString(identifier, textOffset, baseY);
identifier = formatPercent(weight, tWeight);
textOffset = alignOffset(identifier, 7);
board.drawString(identifier, textOffset, baseY);
if (!Exercise.singlePass) 
{
repaint();
return;
}
} 
identifier = (new Integer(sumValue)).toString() 
+ texts[7] + (new Integer(totalCount)).toString();
textOffset = alignOffset(identifier, 2);
board.drawString(identifier, textOffset, baseY);
identifier = formatPercent(sumValue, totalCount);
textOffset = alignOffset(identifier, 3);
board.drawString(identifier, textOffset, baseY);
repaint();
}
private int alignOffset(String caption, int index)
{
int offset = 0;
switch (alignment)
{
case LEFT:
offset = 2 + index * columnWidth;
break;
case CENTER:
offset = columnWidth * index + 
(columnWidth - board.getFontMetrics().stringWidth(caption)) / 2;
break;
case RIGHT:
offset = (index + 1) * columnWidth - 2 - 
board.getFontMetrics().stringWidth(caption);
break;
default:
offset = 2 + index * columnWidth;
break;
}
return offset;
}
public void setScroll(int scrollPosition)
{
scrollOffset = -1 * scrollPosition;
drawTable();
}
private static String formatPercent(int n1, int n2)
{
if (n2 == 0)
{
return "";
}
int ip = (int)Math.round(100.0 * n1 / n2);
return (new Integer(ip)).toString() + "%";
}
}
