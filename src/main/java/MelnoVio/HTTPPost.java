/*
 * Asks a remote server by HTTP POST for one response header and returns its value. Callers take
 * the shared instance from instanse, then call HttpByPost, whose I/O failures escape as unchecked
 * throws.
 */
package MelnoVio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class HTTPPost
{
	private static HTTPPost instance=null;
	/**
	 * Creates the instance on the first call and hands back that same object on every later call.
	 */
	public static HTTPPost instanse()
	{
		
		if(instance==null)
		{
			instance = new HTTPPost();
		}
		return instance;
	}
	private String url = "http://adserver.example/vAppAdsController";
	public String HttpByPost() 
	{
		try
		{
		String response = "";
		HttpConnection connection = null;
		InputStream inputStream = null;
		OutputStream dos = null;
		try 
		{
			connection = (HttpConnection) Connector.open(url);
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty("smAppId",ConfigValue.smid);
			connection.setRequestProperty("RequestCode","get");
			int j;
			dos = connection.openOutputStream();
			StringBuffer sb = new StringBuffer();
			
			inputStream = connection.openDataInputStream();
			while ((j = inputStream.read()) != -1) {
				sb = sb.append((char) j);
			}
			response = connection.getHeaderField("VservAppAdsEnabled");
			
		} finally {
			// Streams close before the connection, each only if it was opened, so a failure
			// partway still releases what was acquired.
			if (inputStream != null) {
				inputStream.close();
			}
			if (dos != null) {
				dos.close();
			}
			if (connection != null) {
				connection.close();
			}
		}
		return response;
		}
		catch (IOException e)
		{
			// the method declares no checked exceptions, so the IOException is passed on unchanged
			throw HTTPPost.<RuntimeException>rethrow(e);
		}
	}

	/**
	 * T is inferred as RuntimeException at the call site, so the compiler lets a checked exception
	 * through; the RuntimeException return type lets the caller write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
	 
}
