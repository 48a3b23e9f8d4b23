package com.torretix.products.gateway.config;

/**
 * This class holds the default gateway config values which are used
 * when the user doesn't define them.
 */
public class DefaultConfigValues {
  /** This value indicates the wait time for the asynch event polling thread
   * if it does not find any event
   */
  static final long ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL = 10;
  /** This value indicates the wait time for the asynch event polling thread
   * if it finds a processor that is busy, before trying again
   */
  static final long ASYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL = 10;

  /** This value indicates the wait time for the synch event polling thread
   * if it does not find any event
   */
  static final long SYNC_EVENT_POLLING_THREAD_WAIT_FOR_EVENT_INTERVAL = 10;

  /** This value indicates the wait time for the synch event polling thread
   * if it finds a processor that is busy, before trying again
   */
  static final long SYNC_EVENT_POLLING_THREAD_WAIT_FOR_PROCESSOR_INTERVAL = 10;

  /**
   * This value indicates the time interval (in milli seconds) the native
   * communicator of the event processor waits before checking again for an event
   */
  static final long EVENT_PROCESSOR_NATIVE_COMMUNICATOR_WAIT_INTERVAL = 10;
  /**
   * This value indicates the time interval (in milli seconds) to
   * wait when no test response is received from the event processor.
   */
  static final long EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_INTERVAL = 10;
  /**
   * This value indicates the time in milli seconds within which the initial test response
   * is expected from the event processor.
   */
  static final long EVENT_PROCESSOR_WAIT_FOR_TEST_RESPONSE_TIMEOUT_DURATION = 60*1000;

  /**
   * This value indicates the time in milli seconds that the output stream reader
   * sleeps before it tries to read from the stream again
   */
  static final long EVENT_PROCESSOR_OUTPUT_STREAM_READER_SLEEP_INTERVAL = 1;

  /**
   * This value indicates the time in milli seconds that the error stream reader
   * sleeps before it tries to read from the stream again
   */
  static final long EVENT_PROCESSOR_ERROR_STREAM_READER_SLEEP_INTERVAL = 10;


  /**
   * This value indicates the time in milli seconds that the 
   * event dispatcher sleeps before it tries to get the next event to process 
   */
  static final long EVENT_DISPATCHER_SLEEP_INTERVAL = 10;


  /**
   * This value indicates the interval in milli seconds at which the stored
   * sync event responses are cleaned up.
   */
  static final long SYNC_EVENT_RESPONSE_STORAGE_CLEANUP_INTERVAL = 60*1000;


  /**
   * This value indicates the time in milli seconds within which a sync event
   * response is expected.
   */
  static final long SYNC_EVENT_RESPONSE_TIMEOUT_DURATION = 10 * 60 * 1000;

  /**
   * This value indicates the default number of retry for the communication failure
   */
  static final int RETRY_COUNT_FOR_COMMU_FAILURE_KEY = 0;
  /**
   * This value indicates the default interval in which the retry will be 
   * made for the communication failure once the CommunicationFailure is 
   * identified
   */
  static final int RETRY_INTERVAL_FOR_COMMU_FAILURE_KEY = 1*60*1000;

  /**
   * This value indicates the time in milli seconds that is expected by the
   * gateway for the processor to initialize
   */
  static final long MAX_TIME_FOR_PROCESSOR_INITIALIZATION = 120000;

  /**
   * This value indicates the default number of retry for the processor creation
   */
  static final int RETRY_COUNT_FOR_PROCESSOR_CREATION = 0;


  /**
   * This value indicates the default number of retry for the business failure scenario
   */
  static final int RETRY_COUNT_FOR_BUSS_FAILURE_KEY = 0;
  /**
   * This value indicates the default interval in which the retry will be
   * made for the Business Event failure once the business failure is
   * identified
   */
  static final int RETRY_INTERVAL_FOR_BUSS_FAILURE_KEY = 1*60*1000;


}
