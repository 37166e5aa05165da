import java.awt.Image;

/** called back by ParameterLoader.fetch with the loaded images */
public interface Resumable
{
	void initUi(Image[] images);
}
