/*
 * Wraps one object so it can be closed through Closeable, with kind choosing the cast and release
 * call. For a wrapped HttpURLConnection, getErrorMessage returns null on a 2xx status and
 * otherwise builds text from the URL, code and error body.
 */
package app.core;

import app.io.ReleasableResource;
import app.io.ResourceCloser;
import app.logging.ErrorLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseHolder implements Closeable {

	/**
	 * Selects the close path: 0 disconnects an HttpURLConnection, 1 releases a ReleasableResource,
	 * and any other value closes a ResourceCloser. A target of another type makes the cast throw
	 * ClassCastException.
	 */
	public final int kind;	
	
	public final Object target;
	
	public HttpResponseHolder(Object target, int prime)
	{
		this.kind = prime;
		
		this.target = target;
	}
	
	@Override
	public final void close() throws IOException
	{
		switch (kind) {
		case 0:
			HttpURLConnection connection = (java.net.HttpURLConnection) this.target;
			
			connection.disconnect();
			
			break;
		
		case 1:
			ReleasableResource resource = (app.io.ReleasableResource) this.target;
			
			resource.release();
			
			break;
		
		default:
			ResourceCloser closer = (app.io.ResourceCloser) this.target;
			
			closer.close();
			
			break;
		
		}
	}
	
	public String getErrorMessage() 
	{
		HttpURLConnection connection = null;
		try {
				
			HttpURLConnection connection2 = (java.net.HttpURLConnection) this.target;
			connection = connection2;
			
			
			int code =  connection.getResponseCode();
			
			
			// Integer division groups codes by hundreds, so 200 to 299 count as success: 204 / 100
			// = 2, while 404 / 100 = 4.
			if (code / 100 == 2) {
				return null;
			}
		} catch (IOException e) {
		}
		
		try {
			StringBuilder sb = new StringBuilder();
			
			sb.append("Unable to fetch ").append(connection.getURL())
					.append(". Failed with ").append(connection.getResponseCode()).append("\n");

			// With no error body, only the first line with URL and code is returned.
			java.io.InputStream errorStream = connection.getErrorStream();
			if (errorStream == null) {
				return sb.toString();
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));

			try {
				StringBuilder sb2 = new StringBuilder();
				
				String readLine = null;
				while ((readLine = reader.readLine()) != null) {
					sb2.append(readLine).append('\n');
				}

				return sb.append(sb2.toString()).toString();			
			}
			finally {
				try {
					reader.close();
				} catch (Exception e1) {
				}
			}
		} catch (IOException e) {
			ErrorLogger.logError("get error failed ", e);
			return e.getMessage();
		}
	}
	
}
