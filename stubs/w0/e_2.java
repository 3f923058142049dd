package w0;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/** Stand-in for the AndroidX PreferenceInflater: builds a preference tree from its XML. */
public class e_2
{
	public final Context a;

	/**
	 * The manager argument is ignored here, while the AndroidX inflater keeps its
	 * PreferenceManager for inflated preferences.
	 */
	public e_2(Context context, androidx.preference.e_2 manager)
	{
		a = context;
	}

	/** The root preference of the XML. */
	public Preference c(XmlPullParser parser)
	{
		try
		{
			int type;
			while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)
				;
			if (type != XmlPullParser.START_TAG)
				throw new InflateException("No start tag found");
			return create(parser);
		}
		catch (XmlPullParserException | IOException e)
		{
			throw new InflateException(e);
		}
	}

	/** The preference of the start tag the parser is on, with its children; a tag without a dot is in androidx.preference. */
	private Preference create(XmlPullParser parser) throws XmlPullParserException, IOException
	{
		String name = parser.getName();
		Preference preference;
		try
		{
			preference = (Preference) Class.forName(name.contains(".") ? name : "androidx.preference." + name)
					.getConstructor(Context.class, AttributeSet.class).newInstance(a, Xml.asAttributeSet(parser));
		}
		catch (ReflectiveOperationException e)
		{
			throw new InflateException("Cannot make " + name, e);
		}
		int depth = parser.getDepth();
		int type;
		while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
				&& (type != XmlPullParser.END_TAG || parser.getDepth() > depth))
		{
			// Every child tag is built as a preference, whereas AndroidX treats intent and extra
			// tags specially.
			if (type == XmlPullParser.START_TAG)
				((PreferenceGroup) preference).children.add(create(parser));
		}
		return preference;
	}
}
