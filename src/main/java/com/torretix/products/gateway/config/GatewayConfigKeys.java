/*
 * Names the keys under which settings are looked up in the gateway config file. As interface
 * fields each is implicitly public static final, and any class implementing the interface can use
 * them unqualified. The strings must match the config file exactly, including case and separators.
 */
package com.torretix.products.gateway.config;

/**
 * This interface contains keys to be used for parsing gateway config file.
 * 
 */
public interface GatewayConfigKeys {

	String EVENT_PROCESSOR_PATH_KEY = "EventProcessorPath";

	String EVENT_PROCESSOR_TYPE_KEY = "EventProcessorType";

	String LOGIN_USER_ID_KEY = "LoginUserId";

	String LOGIN_PASSWORD_KEY = "LoginPassword";

	String LOGIN_ROLE_KEY = "LoginRole";

	String SET_ENV_FROM_FILE_KEY = "SetEnvFromFile";

	/**
	 * The async and sync processor pools each take the same six settings, told apart only by the
	 * AsyncEventProcessorPool_ or SyncEventProcessorPool_ prefix, so a new pool setting needs one
	 * constant for each.
	 */
	String ASYNC_PROCESSOR_POOL_MIN_SIZE_KEY = "AsyncEventProcessorPool_MinSize";

	String ASYNC_PROCESSOR_POOL_MAX_SIZE_KEY = "AsyncEventProcessorPool_MaxSize";

	String ASYNC_PROCESSOR_POOL_EXP_TIME_KEY = "AsyncEventProcessorPool_ExpirationTime";

	String ASYNC_PROCESSOR_POOL_EXHAUSTED_ACTION_KEY = "AsyncEventProcessorPool_WhenExhaustedAction";

	String ASYNC_PROCESSOR_POOL_CLEANUP_INTERVAL_KEY = "AsyncEventProcessorPool_CleanUpInterval";
	
	/**
	 * This constant and its sync counterpart lack the _KEY suffix of the other pool constants, as
	 * do several later ones, but their values are key names all the same.
	 */
	String ASYNC_PROCESSOR_POOL_RETRY_COUNT_FOR_PROCESSOR_CREATION = "AsyncEventProcessorPool_RetryCountForProcessorCreation";

	String SYNC_PROCESSOR_POOL_MIN_SIZE_KEY = "SyncEventProcessorPool_MinSize";

	String SYNC_PROCESSOR_POOL_MAX_SIZE_KEY = "SyncEventProcessorPool_MaxSize";

	String SYNC_PROCESSOR_POOL_EXP_TIME_KEY = "SyncEventProcessorPool_ExpirationTime";

	String SYNC_PROCESSOR_POOL_EXHAUSTED_ACTION_KEY = "SyncEventProcessorPool_WhenExhaustedAction";

	String SYNC_PROCESSOR_POOL_CLEANUP_INTERVAL_KEY = "SyncEventProcessorPool_CleanUpInterval";
	
	String SYNC_PROCESSOR_POOL_RETRY_COUNT_FOR_PROCESSOR_CREATION = "SyncEventProcessorPool_RetryCountForProcessorCreation";

	String ROOT_SHADOW_DIR_PATH_KEY = "RootShadowDirPath";

	String LOCAL_AUDIT_LOG_FILE_NAME = "LocalAuditLogFileName";

	String REMOTE_AUDIT_LOG_FILE_NAME = "RemoteAuditLogFileName";

	String MERGED_AUDIT_LOG_FILE_NAME = "MergedAuditLogFileName";

	String AUDIT_LOG_VIEWER_PAGE_SIZE = "AuditLogViewerPageSize";

	/**
	 * The constant names shorten COMMUNICATION to COMMU; the key strings spell it out in full.
	 */
	String RETRY_COUNT_FOR_COMMU_FAILURE_KEY = "RetryCountForCommunicationFailure";

	String RETRY_INTERVAL_FOR_COMMU_FAILURE_KEY = "RetryIntervalForCommunicationFailure";

	String START_NOTIFICATION_SERVICE_KEY = "StartNotificationService";

	String JNDI_INIT_CTX_FACTORY = "JndiInitCtxFactory";

	String JNDI_INIT_CTX_ENV = "JndiInitCtxEnv";

	/**
	 * From here many key strings join their parts with dots rather than underscores, so a key must
	 * be copied with its exact separators.
	 */
	String ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL = "AsyncEventPollingThread.WaitForEventInterval";

	String ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL = "AsyncEventPollingThread.WaitForProcessorInterval";

	String SYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL = "SyncEventPollingThread.WaitForEventInterval";

	String SYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL = "SyncEventPollingThread.WaitForProcessorInterval";

	String EVENT_PROCESSOR_NATIVE_COMMUNICATOR_WAIT_INTERVAL = "EventProcessor.NativeCommunicator.WaitInterval";

	String EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_INTERVAL = "EventProcessor.WaitForTestResponseInterval";

	String EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_TIMEOUT_DURATION = "EventProcessor.WaitForTestResponseTimeoutDuration";

	String EVENT_PROCESSOR_OUTPUT_STREAM_READER_SLEEP_INTERVAL = "EventProcessor.OutputStreamReader.SleepInterval";

	String EVENT_PROCESSOR_ERROR_STREAM_READER_SLEEP_INTERVAL = "EventProcessor.ErrorStreamReader.SleepInterval";

	String EVENT_DISPATCHER_SLEEP_INTERVAL = "EventDispatcher.SleepInterval";

	String SYNC_EVENT_RESPONSE_STORAGE_CLEANUP_INTERVAL = "SyncEventResponseStorage.CleanupInterval";

	String SYNC_EVENT_RESPONSE_TIMEOUT_DURATION = "SyncEventResponseTimeoutDuration";

	String MAX_TIME_FOR_PROCESSOR_INITIALIZATION = "MaxTimeForProcessorInitialization";

	String LOCAL_HOST = "LocalHost";

	String USE_PROXY = "UseProxy";

	String PROXY_HOST = "ProxyHost";

	String PROXY_PORT = "ProxyPort";

	String PROXY_USER = "ProxyUser";

	String PROXY_PASSWORD = "ProxyPassword";
}
