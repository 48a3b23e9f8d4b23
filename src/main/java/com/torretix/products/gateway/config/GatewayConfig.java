/*
 * Loads the gateway's configuration and serves it as one shared store that is loaded on first use.
 * A main resource bundle maps keys to file names under the gateway home. load reads each
 * properties file into a map keyed by its bundle key, and reads the event and site-id XML files
 * into single config objects. It then loads the charset map and validates the required settings.
 * All state sits in static fields behind the getInstance singleton, and the four accessors that
 * read it first call load while the loaded flag is false. reload swaps in a fresh load and puts
 * the previous state back if anything fails, while typed getters parse single properties or fall
 * back to defaults.
 */
package com.torretix.products.gateway.config;

import com.torretix.products.gateway.util.Constants;
import com.torretix.products.gateway.util.Environment;
import com.torretix.products.gateway.util.LocaleToCharsetMap;
import com.torretix.products.gateway.util.LoggerUtil;
import com.torretix.products.gateway.util.ParserException;
import com.torretix.products.gateway.util.Proxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

/**
 * The unqualified key names and the TRUE and FALSE values used below come from the two implemented
 * interfaces, since they are not declared in this class.
 */
public class GatewayConfig implements GatewayConfigKeys ,PossibleConfigValues
{
	private static Logger startupLogger = LoggerUtil.getStartupLogger(GatewayConfig.class);
	private static Logger debugLogger = LoggerUtil.getDebugLogger(GatewayConfig.class);

	private static final String MAIN_CONFIG_FILE_URL =
									"com.torretix.products.gateway.config.main-config";


	/**
	 * Matched as a plain suffix with no leading dot, so any file name ending in these letters is
	 * read as a properties file.
	 */
	private static final String PROPERTIES_EXT = "properties";

	private static final String EVENT_CONFIG_FILE_NAME = "event-config.xml";
	private static final String SITE_IDS_CONFIG_FILE_NAME = "site-ids-config.xml";

	/**
	 * configMap is keyed by main-bundle keys, so a lookup with one of these names finds a file
	 * only if the bundle lists that file under the same key.
	 */
	public static final String GATEWAY_CONFIG_FILE_KEY = "gateway-config";
	public static final String EVENT_CONFIG_FILE_KEY = "event-config";
	public static String EVENT_HANDLER_ENV_CONFIG_FILE_KEY = "event-handler-env-config";
	public static final String PERFORMANCE_CONFIG_FILE_KEY = "perfo-config";
	public static final String SITE_IDS_CONFIG_FILE_KEY = "site-ids-config";

	/**
	 * Shared by every accessor. It is set back to false by reload and by a failed validation, so
	 * readers then trigger a fresh load.
	 */
	private static boolean isLoaded = false;
	private static GatewayConfig instance = null;
	/**
	 * Resolved during class initialization, so a missing bundle makes the class itself fail to
	 * initialize instead of making the first load call fail.
	 */
	private static ResourceBundle mainConfig = ResourceBundle.getBundle(MAIN_CONFIG_FILE_URL);
	/**
	 * Maps each main-bundle key whose file ends in properties to its loaded Properties. It is a
	 * raw map, so readers cast on the way out.
	 */
	private static HashMap configMap = new HashMap();
	private static EventConfig eventConfig = null;
	private static SiteMapConfig siteMapConfig = null;

	private GatewayConfig()
	{
	}

	/**
	 * Lazy singleton, synchronized so that concurrent first calls create one instance. The
	 * instance holds no fields of its own and serves as the lock object for the synchronized
	 * methods.
	 */
	public static synchronized GatewayConfig getInstance()
	{
		if (instance == null)
		{
			instance = new GatewayConfig();
		}

		return instance;
	}

	/**
	 * Suffix test that returns false for null. load applies the three file tests in a fixed order,
	 * so a name matching more than one goes to the first.
	 */
	private boolean isPropertiesFile(String fileName)
	{
        boolean result = false;
		if (fileName != null)
		{
            result = fileName.endsWith(PROPERTIES_EXT);
		}
		return result;
	}

	private boolean isEventConfigFile(String fileName)
	{
        boolean result = false;
		if (fileName != null)
		{
            result = fileName.endsWith(EVENT_CONFIG_FILE_NAME);
		}
		return result;
	}

	private boolean isSiteIdsConfigFile(String fileName)
	{
        boolean result = false;
		if (fileName != null)
		{
            result = fileName.endsWith(SITE_IDS_CONFIG_FILE_NAME);
		}
		return result;
	}

	public synchronized void load() throws IOException, ParserException
	{
		// A failed earlier attempt leaves the flag false, so the next call starts the whole load
		// over.
		if (!isLoaded)
		{
			startupLogger.info("Loading Gateway configuration Started");

	        // Each bundle key stands for one file, visited in the bundle's enumeration order. If
	        // two keys name event config or site-id files, the one visited later replaces the
	        // earlier.
	        Enumeration keys = mainConfig.getKeys();
	        String lastKey = "";
	        String lastValue = "";
	        while (keys.hasMoreElements())
	        {
	            String key = (String) keys.nextElement();
	            String fileName = mainConfig.getString(key);
				// File names are resolved against the gateway home, so
				// config/gateway-config.properties becomes home/config/gateway-config.properties.
				File file = new File(GatewayConfig.getGatewayHome(), fileName);
				// Names matching none of the three suffixes are skipped without any message.
				if (isPropertiesFile(fileName))
				{
					Properties properties = loadPropertiesFile(file);
					// Stored under the bundle key, not the file name, because getConfigProperty
					// and getProperties look files up by these keys.
					configMap.put(key, properties);
				}
				else if (isEventConfigFile(fileName))
				{
					eventConfig = loadEventConfig(file);
				}
				else if (isSiteIdsConfigFile(fileName))
				{
					this.siteMapConfig = loadSiteMapConfig(file);
				}
	        }

			// Initializing LocaleToCharsetMap
			LocaleToCharsetMap.getInstance().load(
				new StringBuffer().append(GatewayConfig.getGatewayHome()).
						append(File.separator).append("config").toString());

			// Set before validation because validateConfiguration reads through getConfigProperty,
			// which would call load again while the flag is still false.
			GatewayConfig.isLoaded = true;

			// RootShadowDirPath is checked here, at load time, so an invalid shadow directory
			// fails the load and not a later request. A failed validation clears the flag again,
			// so the next getter loads again instead of using the invalid settings.
			try
			{
				validateConfiguration();
			}
			catch(ParserException ex)
			{
				GatewayConfig.isLoaded = false;
				throw ex;
			}

			startupLogger.info("Loading Gateway configuration Finished");
		}
	}

	/**
	 * Parses the site-ids XML file with a fresh parser and passes any ParserException up to load.
	 */
	private static SiteMapConfig loadSiteMapConfig(File file)
		throws ParserException
	{
		startupLogger.info("Loading " + file + " Started");
  
		SiteMapConfigParser parser = new SiteMapConfigParser();

		SiteMapConfig config = parser.parse(file);

		startupLogger.debug("Configured sites: " + config);

		startupLogger.info("Loading " + file + " Finished");

		return config;
	}

	/**
	 * Reads the file with the default Properties format. The stream is closed whether or not
	 * loading succeeds, and close errors are ignored.
	 */
	private static Properties loadPropertiesFile(File file)
        throws IOException
	{
        if (startupLogger.isInfoEnabled())
        {
			startupLogger.info("Loading " + file + " Started");
        }
		Properties properties = new Properties();

		// Opened outside the try, so a missing file throws FileNotFoundException straight to load
		// with nothing to close.
		FileInputStream stream = new FileInputStream(file);
		try
		{
			properties.load(stream);
		}
		finally
		{
			if (stream != null)
			{
				try {stream.close();} catch(IOException ignore) {}
			}
		}
        if (startupLogger.isInfoEnabled())
        {
			startupLogger.info("Loading " + file + " Finished");
        }
		return properties;
	}

    /**
     * Same pattern as the site map loader: a new EventConfigParser on each call, with parse errors
     * passed up to load.
     */
    private static EventConfig loadEventConfig(File file)
        throws IOException, ParserException
	{
        if (startupLogger.isInfoEnabled())
        {
			startupLogger.info("Loading " + file + " Started");
        }
		EventConfigParser parser = new EventConfigParser();

		EventConfig config = parser.parse(file);

        if (startupLogger.isInfoEnabled())
        {
			startupLogger.info("Loading " + file + " Finished");
        }

		return config;
	}

	/**
	 * If the new load fails for any reason, it puts back all three pieces of state and marks them
	 * loaded, so readers keep the previous configuration. The failure is logged and rethrown as
	 * InvalidConfigPropertyValue.
	 */
	public synchronized void reload() throws InvalidConfigPropertyValue
	{
		// A copy of the map contents taken before clearing, because configMap itself is cleared
		// and refilled in place.
		HashMap oldConfigMap = new HashMap();
		oldConfigMap.putAll(configMap);
		configMap.clear();
		EventConfig oldEventConfig = this.eventConfig;
		this.eventConfig = null;
		SiteMapConfig oldSiteMapConfig = this.siteMapConfig;
		this.siteMapConfig = null;

		try
		{
			// Clearing the flag makes load run its full path instead of returning at once.
			this.isLoaded = false;
			this.load();
		}
		catch(Exception ex)
		{
			// Drops any entries a partly finished load already added, before putting the old ones
			// back.
			configMap.clear();
			configMap.putAll(oldConfigMap);
			this.eventConfig = oldEventConfig;
			this.siteMapConfig = oldSiteMapConfig;
			this.isLoaded = true;
			String errMsg = "Error occured in reloading configurations." +
							" Original configurations were restored.\n" +
							"Error Details: " + ex.getLocalizedMessage();
			debugLogger.error(errMsg);
			throw new InvalidConfigPropertyValue(errMsg);
		}
	}

	/**
	 * Loads on first use and turns IOException and ParserException into RuntimeException carrying
	 * only the message. configFileKey must name a properties file loaded under that bundle key,
	 * and a missing property gives null.
	 */
	public synchronized String getConfigProperty(String configFileKey,
        String configName)
	{
		try
		{
			if (isLoaded == false)
			{
				load();
			}
		}
		catch(IOException ioEx)
		{
			throw new RuntimeException(ioEx.getLocalizedMessage());
		}
        catch(ParserException ex)
        {
            throw new RuntimeException(ex.getLocalizedMessage());
        }

		Properties properties = (Properties) configMap.get(configFileKey);

		// Values are trimmed, so " true " comes back as "true" and a value of only spaces comes
		// back empty, which the validators then treat as not specified.
		return (properties.getProperty(configName) != null) ? (properties.getProperty(configName)).trim() : null;
	}

	/**
	 * Returns the loaded Properties object itself, or null when no properties file was registered
	 * under that key.
	 */
	public synchronized Properties getProperties(String configFileKey)
	{
		try
		{
			if (isLoaded == false)
			{
				load();
			}
		}
		catch(IOException ioEx)
		{
			throw new RuntimeException(ioEx.getLocalizedMessage());
		}
        catch(ParserException ex)
        {
            throw new RuntimeException(ex.getLocalizedMessage());
        }

		return (Properties) configMap.get(configFileKey);
	}

	/**
	 * Gives null when the main bundle lists no file ending in the event config name.
	 */
	public synchronized EventConfig getEventConfig()
	{
		try
		{
			if (isLoaded == false)
			{
				load();
			}
		}
		catch(IOException ioEx)
		{
			throw new RuntimeException(ioEx.getLocalizedMessage());
		}
        catch(ParserException ex)
        {
            throw new RuntimeException(ex.getLocalizedMessage());
        }
		return this.eventConfig;
	}

	/**
	 * Gives null when the main bundle lists no file ending in the site-ids config name.
	 */
	public synchronized SiteMapConfig getSiteMapConfig()
	{
		try
		{
			if (this.isLoaded == false)
			{
				this.load();
			}
		}
        catch(ParserException ex)
        {
            throw new RuntimeException(ex.getLocalizedMessage());
        }
		catch(IOException ioEx)
		{
			throw new RuntimeException(ioEx.getLocalizedMessage());
		}

		return this.siteMapConfig;
	}

	/**
	 * Read through Environment on each call rather than cached; every file path built in this
	 * class starts from it.
	 */
	public static String getGatewayHome()
	{
		return Environment.getEnv(Constants.GATEWAY_HOME_KEY);
	}

    /**
     * Runs inside load after the loaded flag is set, and the first failed check throws
     * ParserException and skips the rest. The first three checks require only a non-empty value.
     */
    private void validateConfiguration() throws ParserException
    {
		assertInvalidStringValue(EVENT_PROCESSOR_PATH_KEY,
			getEventProcessorPath(), null);

		assertInvalidStringValue(LOGIN_USER_ID_KEY,
			getLoginUserId(), null);

		assertInvalidStringValue(LOGIN_PASSWORD_KEY,
			getLoginPassword(), null);

		// Validate SetEnvFromFile property.
		assertInvalidStringValue(SET_ENV_FROM_FILE_KEY,
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				SET_ENV_FROM_FILE_KEY),
					new String[] {TRUE,FALSE});

		// Test whether root shadow directory exists.
		assertInvalidStringValue(ROOT_SHADOW_DIR_PATH_KEY,
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				ROOT_SHADOW_DIR_PATH_KEY), null);
		// Read through the getter, which adds a trailing separator; the directory test still
		// resolves the same directory with it.
		String shadowDirPath = getRootShadowDirPath();

        File rootShadowDir = new File(shadowDirPath);
        // Both tests must pass, so a relative name such as shadow is rejected even when that
        // directory exists under the working directory.
        if (!rootShadowDir.isDirectory() || !rootShadowDir.isAbsolute())
        {
            throw new ParserException("Invalid value [" + shadowDirPath +
                "] for configuration property " +
                ROOT_SHADOW_DIR_PATH_KEY + " in config file " +
                        "gateway-config.properties. The value must " +
                "be an absolute path for an existing directory.");
        }


		assertInvalidStringValue(START_NOTIFICATION_SERVICE_KEY,
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				START_NOTIFICATION_SERVICE_KEY),
					new String[] {TRUE,FALSE});

		// Validate proxy settings
		validateProxyConfiguration();
    }

	/**
	 * Host, port, user and password are required only when UseProxy parses as true; with false,
	 * none of them is checked.
	 */
	private void validateProxyConfiguration() throws ParserException
	{
		String useProxy =
			getConfigProperty(GatewayConfig.GATEWAY_CONFIG_FILE_KEY,
				USE_PROXY);

		// Validate UseProxy property.
		assertInvalidStringValue(USE_PROXY,
			useProxy, new String[] {TRUE,FALSE});

		// new Boolean(String) is true only for a case-insensitive true, so a validated value of
		// True also turns the checks on.
		if ((new Boolean(useProxy)).booleanValue())
		{
			assertInvalidStringValue(PROXY_HOST,
				getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
					PROXY_HOST), null);

			assertInvalidNumericValue(PROXY_PORT,
				getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
					PROXY_PORT), null);

			assertInvalidStringValue(PROXY_USER,
				getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
					PROXY_USER), null);

			assertInvalidStringValue(PROXY_PASSWORD,
				getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
					PROXY_PASSWORD), null);

		}
	}

	/**
	 * Same emptiness check as the string variant, then Long.parseLong must succeed. With
	 * expectedVals null, any long passes, so 8080 passes and 80a fails.
	 */
	private void assertInvalidNumericValue(String propName, String val,
		long[] expectedVals) throws ParserException
   	{
		if (val == null || val.length() <= 0)
        {
            StringBuffer errMsg = new StringBuffer();
            errMsg.append("Value for mandatory configuration property [").
                append(propName).append("] in config file ").
                        append("gateway-config.properties is not specified.");
            throw new ParserException(errMsg.toString());

        }
		long longVal = 0;
		try
		{
			longVal = Long.parseLong(val);
		}
		catch(NumberFormatException ex)
		{
				throw new ParserException("Invalid value for " + propName +
					"[" + val + "]. Must be a numeric value.");
		}

		if (expectedVals != null)
        {
            boolean hasExpectedVal = false;
            for(int index=0; index<expectedVals.length; index++)
            {
                if (longVal == expectedVals[index])
                {
                    hasExpectedVal = true;
                    break;
                }
            }
            if (!hasExpectedVal)
            {
                StringBuffer errMsg = new StringBuffer();
                errMsg.append("Invalid value [").append(val).
                    append("] for configuration property ").
                    append(propName).
                    append(" in config file gateway-config.properties. ");
                String expVals = "Expected one of " +
                                    expectedVals.toString();
				errMsg.append(expVals);
            	throw new ParserException(errMsg.toString());
            }
        }
	}

	/**
	 * Rejects null or empty values, then, when expectedVals is given, requires a case-insensitive
	 * match. Against {TRUE, FALSE}, TRUE passes while yes fails with a message listing the allowed
	 * values.
	 */
	private void assertInvalidStringValue(String propName, String val,
		String[] expectedVals) throws ParserException
   	{
		if (val == null || val.length() <= 0)
        {
            StringBuffer errMsg = new StringBuffer();
            errMsg.append("Value for mandatory configuration property [").
                append(propName).append("] in config file ").
                        append("gateway-config.properties is not specified.");
            throw new ParserException(errMsg.toString());

        }
		if (expectedVals != null)
        {
            boolean hasExpectedVal = false;
            for(int index=0; index<expectedVals.length; index++)
            {
                if (val.equalsIgnoreCase(expectedVals[index]))
                {
                    hasExpectedVal = true;
                    break;
                }
            }
            if (!hasExpectedVal)
            {
                StringBuffer errMsg = new StringBuffer();
                errMsg.append("Invalid value [").append(val).
                    append("] for configuration property ").
                    append(propName).
                    append(" in config file gateway-config.properties. ");
                String expVals = "Expected one of " +
                                    Arrays.asList(expectedVals);
				errMsg.append(expVals);
            	throw new ParserException(errMsg.toString());
            }
        }
	}

	public String getEventProcessorPath()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			EVENT_PROCESSOR_PATH_KEY);
	}

	public String getLoginUserId()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			LOGIN_USER_ID_KEY);
	}

	public String getLoginPassword()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			LOGIN_PASSWORD_KEY);
	}

	public String getLoginRole()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			LOGIN_ROLE_KEY);
	}

	/**
	 * Any value other than a case-insensitive true, null included, gives false. Validation at load
	 * already limits the value to true or false.
	 */
	public boolean setEnvFromFile()
	{
		String setEnvFromFileStr =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				SET_ENV_FROM_FILE_KEY);

		return (new Boolean(setEnvFromFileStr)).booleanValue();
	}

	/**
	 * Gives null if the main bundle has no properties file under the event-handler-env key.
	 */
	public Properties getEventHandlerEnvProperties()
	{
		return getProperties(this.EVENT_HANDLER_ENV_CONFIG_FILE_KEY);
	}

	/**
	 * A missing property reaches Integer.valueOf as null, which throws NumberFormatException and
	 * is reported like a non-numeric value. The other pool getters follow this pattern, using long
	 * parsing for times and intervals.
	 */
	public int getAsyncProcessorPoolMinSize()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				ASYNC_PROCESSOR_POOL_MIN_SIZE_KEY);
		try
		{
			return Integer.valueOf(val).intValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				ASYNC_PROCESSOR_POOL_MIN_SIZE_KEY + val +
				". Must be an integer value.");
		}
	}

	public int getAsyncProcessorPoolMaxSize()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				ASYNC_PROCESSOR_POOL_MAX_SIZE_KEY);
		try
		{
			return Integer.valueOf(val).intValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				ASYNC_PROCESSOR_POOL_MAX_SIZE_KEY + val +
				". Must be an integer value.");
		}
	}

	public long getAsyncProcessorPoolExpirationTime()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				ASYNC_PROCESSOR_POOL_EXP_TIME_KEY);
		try
		{
			return Long.valueOf(val).longValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				ASYNC_PROCESSOR_POOL_EXP_TIME_KEY + val +
				". Must be in millis.");
		}
	}

	public int getAsyncProcessorPoolExhaustedAction()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				ASYNC_PROCESSOR_POOL_EXHAUSTED_ACTION_KEY);
		try
		{
			return Integer.valueOf(val).intValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				ASYNC_PROCESSOR_POOL_EXHAUSTED_ACTION_KEY + val +
				". Must be an integer value.");
		}
	}

	public long getAsyncProcessorPoolCleanupInterval()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				ASYNC_PROCESSOR_POOL_CLEANUP_INTERVAL_KEY);
		try
		{
			return Long.valueOf(val).longValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				ASYNC_PROCESSOR_POOL_CLEANUP_INTERVAL_KEY + val +
				". Must be in millis");
		}
	}

	/**
	 * getLongConfigProperty with 0 as both default and lower bound, so a missing, non-numeric or
	 * negative value gives 0.
	 */
	public int getAsyncProcessorPoolRetryCountForProcessorCreation()
	{
		return (int) getLongConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			ASYNC_PROCESSOR_POOL_RETRY_COUNT_FOR_PROCESSOR_CREATION,
			0);
	}

	public int getSyncProcessorPoolMinSize()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				SYNC_PROCESSOR_POOL_MIN_SIZE_KEY);
		try
		{
			return Integer.valueOf(val).intValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				SYNC_PROCESSOR_POOL_MIN_SIZE_KEY + val +
				". Must be an integer value.");
		}
	}

	public int getSyncProcessorPoolMaxSize()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				SYNC_PROCESSOR_POOL_MAX_SIZE_KEY);
		try
		{
			return Integer.valueOf(val).intValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				SYNC_PROCESSOR_POOL_MAX_SIZE_KEY + val +
				". Must be an integer value.");
		}
	}

	public long getSyncProcessorPoolExpirationTime()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				SYNC_PROCESSOR_POOL_EXP_TIME_KEY);

		try
		{
			return Long.valueOf(val).longValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				SYNC_PROCESSOR_POOL_EXP_TIME_KEY + val +
				". Must be in millis.");
		}
	}

	public int getSyncProcessorPoolExhaustedAction()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				SYNC_PROCESSOR_POOL_EXHAUSTED_ACTION_KEY);
		try
		{
			return Integer.valueOf(val).intValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				SYNC_PROCESSOR_POOL_EXHAUSTED_ACTION_KEY + val +
				". Must be an integer value.");
		}
	}

	public long getSyncProcessorPoolCleanupInterval()
		throws InvalidConfigPropertyValue
	{
		String val =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				SYNC_PROCESSOR_POOL_CLEANUP_INTERVAL_KEY);
		try
		{
			return Long.valueOf(val).longValue();
		}
		catch(NumberFormatException ex)
		{
			throw new InvalidConfigPropertyValue("Invalid value for " +
				SYNC_PROCESSOR_POOL_CLEANUP_INTERVAL_KEY + val +
				". Must be in millis");
		}
	}

	public int getSyncProcessorPoolRetryCountForProcessorCreation()
	{
		return (int) getLongConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			SYNC_PROCESSOR_POOL_RETRY_COUNT_FOR_PROCESSOR_CREATION,
			0);
	}

	/**
	 * File.getPath normalizes the text, and a separator is added only when missing. So /var/shadow
	 * and /var/shadow/ both give /var/shadow/, and a null property makes the File constructor
	 * throw NullPointerException.
	 */
	public String getRootShadowDirPath()
	{
		String shadowDirPath =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				ROOT_SHADOW_DIR_PATH_KEY);
		File rootShadowDir = new File(shadowDirPath);
		String normalizedDirPath = rootShadowDir.getPath();
		if (!normalizedDirPath.endsWith(File.separator))
		{
			return normalizedDirPath + File.separator;
		}
		else
		{
			return normalizedDirPath;
		}
	}

	/**
	 * Relies on the trailing separator from getRootShadowDirPath: root /var/shadow/ and event
	 * orders give /var/shadow/orders.
	 */
	public String getEventShadowDir(String logicalEventName)
	{
		return getRootShadowDirPath() + logicalEventName;
	}

    public String getLocalAuditLogFileName()
    {
        return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
            LOCAL_AUDIT_LOG_FILE_NAME);
    }

    public String getRemoteAuditLogFileName()
    {
        return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
            REMOTE_AUDIT_LOG_FILE_NAME);
    }

    public String getMergedAuditLogFileName()
    {
        return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
            MERGED_AUDIT_LOG_FILE_NAME);
    }

    /**
     * Builds home/logs/name, so audit logs sit under the logs folder of the gateway home whatever
     * name is configured. A missing name property appends the text null.
     */
    public String getLocalAuditLogFilePath()
    {
        StringBuffer auditFilePath = new StringBuffer();
        auditFilePath.append(GatewayConfig.getGatewayHome()).
            append(File.separator).append("logs").
            append(File.separator).append(getLocalAuditLogFileName());
        return auditFilePath.toString();
    }

    public String getRemoteAuditLogFilePath()
    {
        StringBuffer auditFilePath = new StringBuffer();
        auditFilePath.append(GatewayConfig.getGatewayHome()).
            append(File.separator).append("logs").
            append(File.separator).append(getRemoteAuditLogFileName());
        return auditFilePath.toString();
    }

    public String getMergedAuditLogFilePath()
    {
        StringBuffer auditFilePath = new StringBuffer();
        auditFilePath.append(GatewayConfig.getGatewayHome()).
            append(File.separator).append("logs").
            append(File.separator).append(getMergedAuditLogFileName());
        return auditFilePath.toString();
    }

    /**
     * Returns 5 when the property is missing, not an integer or not greater than zero.
     */
    public int getAuditLogViewerPageSize()
    {
        // This starting value is both the fallback and the value reported in the warning.
        int pageSize = 5;

		String pageSizeStr =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				AUDIT_LOG_VIEWER_PAGE_SIZE);
        try
        {
            int value = Integer.parseInt(pageSizeStr);
            if (value <= 0)
            {
                // Thrown so that zero and negative values pass through the same catch and warning
                // as values that cannot be parsed.
                throw new NumberFormatException(pageSizeStr);
            }
            pageSize = value;
        }
        catch(Exception ex)
        {
            debugLogger.warn("Either config property "+
                    AUDIT_LOG_VIEWER_PAGE_SIZE +
                    " is not specified in config file " +
                    GATEWAY_CONFIG_FILE_KEY + " or it has invalid value [" +
                    pageSizeStr + "]. The value must " +
                    "be an integer greater than zero. Using default " +
                    "value " + pageSize);
        }

        return pageSize;
    }

	/**
	 * defaultVal is both the fallback and the lower bound. With defaultVal 0, a value of 7 gives
	 * 7, -3 logs a warning and gives 0, and a missing or non-numeric value makes Long.parseLong
	 * throw and also gives 0.
	 */
	private long getLongConfigProperty(String configFileId, String propName,
		long defaultVal)
	{
		long longVal = defaultVal;

		StringBuffer errStr = new StringBuffer();

		errStr.append("Invalid value for config property ").append(propName).
			append(" in config file ").append(configFileId).
				append(". Expected number >= ").append(defaultVal).
						append(", Value in config file ");
		long valueInFile = 0;
		String valueNotUsedMsg = ". Using default value ";
		valueNotUsedMsg += defaultVal;
		try
		{
			valueInFile = Long.parseLong(getConfigProperty(configFileId,
				propName));
			// Values below defaultVal are logged and dropped, leaving longVal at the default.
			if (valueInFile < defaultVal)
			{
				errStr.append(valueInFile);
				errStr.append(valueNotUsedMsg);
				debugLogger.warn(errStr.toString());
			}
			else
			{
				longVal = valueInFile;
			}
		}
		catch(Exception ex)
		{
			errStr.append(valueInFile);
			errStr.append(valueNotUsedMsg);
			debugLogger.warn(errStr.toString());
		}
		return longVal;
	}

	/**
	 * The performance getters read the separate perfo-config file, each using its
	 * DefaultConfigValues constant as both default and lower bound.
	 */
	public long getAsyncEventPollingThreadWaitForEventInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL,
			DefaultConfigValues.ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL);
	}

	public long getAsyncEventPollingThreadWaitForProcessorInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL,
			DefaultConfigValues.ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL);
	}

	public long getSyncEventPollingThreadWaitForEventInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			SYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL,
			DefaultConfigValues.SYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL);
	}

	public long getSyncEventPollingThreadWaitForProcessorInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			SYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL,
			DefaultConfigValues.SYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL);
	}

	public long getNativeCommunicatorWaitInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			EVENT_PROCESSOR_NATIVE_COMMUNICATOR_WAIT_INTERVAL,
			DefaultConfigValues.EVENT_PROCESSOR_NATIVE_COMMUNICATOR_WAIT_INTERVAL);
	}

	public long getWaitForTestResponseInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_INTERVAL,
			DefaultConfigValues.EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_INTERVAL);
	}

	public long getWaitForTestResponseTimeoutDuration()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_TIMEOUT_DURATION,
			DefaultConfigValues.EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_TIMEOUT_DURATION);
	}

	public long getOutputStreamReaderSleepInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			EVENT_PROCESSOR_OUTPUT_STREAM_READER_SLEEP_INTERVAL,
			DefaultConfigValues.EVENT_PROCESSOR_OUTPUT_STREAM_READER_SLEEP_INTERVAL);
	}

	public long getErrorStreamReaderSleepInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			EVENT_PROCESSOR_ERROR_STREAM_READER_SLEEP_INTERVAL,
			DefaultConfigValues.EVENT_PROCESSOR_ERROR_STREAM_READER_SLEEP_INTERVAL);
	}

	public long getEventDispatcherSleepInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			EVENT_DISPATCHER_SLEEP_INTERVAL,
			DefaultConfigValues.EVENT_DISPATCHER_SLEEP_INTERVAL);
	}

	public long getSyncEventResponseStorageCleanupInterval()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			SYNC_EVENT_RESPONSE_STORAGE_CLEANUP_INTERVAL,
			DefaultConfigValues.SYNC_EVENT_RESPONSE_STORAGE_CLEANUP_INTERVAL);
	}

	public long getSyncEventResponseTimeoutDuration()
	{
		return getLongConfigProperty(
			GatewayConfig.PERFORMANCE_CONFIG_FILE_KEY,
			SYNC_EVENT_RESPONSE_TIMEOUT_DURATION,
			DefaultConfigValues.SYNC_EVENT_RESPONSE_TIMEOUT_DURATION);
	}

	/**
	 * Reads from gateway-config rather than the performance file, with its DefaultConfigValues
	 * constant as default and lower bound.
	 */
	public int getRetryCountForCommuFailure()
	{
		return (int) getLongConfigProperty(
			GATEWAY_CONFIG_FILE_KEY,
			RETRY_COUNT_FOR_COMMU_FAILURE_KEY,
			DefaultConfigValues.RETRY_COUNT_FOR_COMMU_FAILURE_KEY);
	}

	public boolean getStartNotificationService()
	{
		String val = getConfigProperty(
			GATEWAY_CONFIG_FILE_KEY, START_NOTIFICATION_SERVICE_KEY);

		return (new Boolean(val)).booleanValue();
	}

	public String getJndiInitCtxFactory()
	{
		return getConfigProperty(
			GATEWAY_CONFIG_FILE_KEY, JNDI_INIT_CTX_FACTORY);
	}

	public long getMaxTimeForProcessorInitialization()
	{
		return getLongConfigProperty(
			GATEWAY_CONFIG_FILE_KEY,
			MAX_TIME_FOR_PROCESSOR_INITIALIZATION,
			DefaultConfigValues.MAX_TIME_FOR_PROCESSOR_INITIALIZATION);
	}

        public String getLocalHostName()
        {
                return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,LOCAL_HOST);
        }

	public String getJndiInitCtxEnv()
	{
		return getConfigProperty(
			GATEWAY_CONFIG_FILE_KEY, JNDI_INIT_CTX_ENV);
	}

	/**
	 * Default and lower bound are 0, so a missing or negative interval gives 0.
	 */
	public long getRetryIntervalForCommuFailure()
	{
		return getLongConfigProperty(
			GATEWAY_CONFIG_FILE_KEY,
			RETRY_INTERVAL_FOR_COMMU_FAILURE_KEY,
			0);
	}

	public boolean useProxy()
	{
		String useProxy =
			getConfigProperty(GatewayConfig.GATEWAY_CONFIG_FILE_KEY,
				USE_PROXY);
		return (new Boolean(useProxy)).booleanValue();
	}

	public String getProxyHost()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			PROXY_HOST);
	}

	/**
	 * Integer.parseInt throws NumberFormatException on a missing or non-numeric value; load checks
	 * this property only when UseProxy is true.
	 */
	public int getProxyPort()
	{
		String proxyPortStr =
			getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
				PROXY_PORT);
		return Integer.parseInt(proxyPortStr);
	}

	public String getProxyUser()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			PROXY_USER);
	}

	public String getProxyPassword()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			PROXY_PASSWORD);
	}

	/**
	 * Builds a new Proxy from the current settings on each call, so a missing or non-numeric port
	 * makes it throw NumberFormatException.
	 */
	public Proxy getProxy()
	{
		return new Proxy(getProxyHost(), getProxyPort(), getProxyUser(),
			getProxyPassword());
	}

	public String getEventProcessorType()
	{
		return getConfigProperty(GATEWAY_CONFIG_FILE_KEY,
			EVENT_PROCESSOR_TYPE_KEY);
	}


    /**
     * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError with the
     * same message.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
