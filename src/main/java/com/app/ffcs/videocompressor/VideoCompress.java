/*
 * Runs transcode on a new thread and reports through the listener: onStart first, then onProgress,
 * then onSuccess or onFail according to the result. transcode runs one loop that repeats three
 * steps until the encoder signals end of stream: it feeds extracted samples to the decoder,
 * shrinks each decoded frame into an encoder input buffer, and drains encoder output into the
 * muxer. The encoder is created only when the decoder reports its output format, because frame
 * size, stride and color layout come from that format. The audio samples are copied afterwards,
 * and codecs, extractor and muxer are released in finally.
 */
package com.app.ffcs.videocompressor;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * 视频压缩：在子线程里把源视频的视频轨解码，画面长宽各缩小一半，以低码率重新编码为 H.264 写入 mp4；
 * 音轨（若有）不重新编码，样本原样写入同一个 mp4。
 * 监听器的回调都在该子线程里执行。需要 Android 5.0（API 21）以上。
 */
public class VideoCompress {

    private static final String MIME_AVC = "video/avc";
    /**
     * 500 kbit/s; with 25 fps and a key frame every 2 seconds, these make up the encoder settings.
     */
    private static final int BIT_RATE_LOW = 500 * 1000;
    private static final int FRAME_RATE = 25;
    private static final int I_FRAME_INTERVAL = 2;
    /**
     * Each dequeue call waits up to 10 ms; a timeout returns INFO_TRY_AGAIN_LATER, which the loop
     * ignores, and the call is retried on the next pass.
     */
    private static final long TIMEOUT_US = 10 * 1000;
    /**
     * Each audio sample must fit in this 256 KiB buffer.
     */
    private static final int AUDIO_BUFFER_SIZE = 256 * 1024;

    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                if (transcode(srcPath, destPath, listener)) {
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            }
        }).start();
    }

    private static boolean transcode(String srcPath, String destPath, CompressListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            // Only the first video track and the first audio track are used; all other tracks are
            // left out of the output.
            int track = -1, audioTrack = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime.startsWith("video/") && track < 0) {
                    track = i;
                } else if (mime.startsWith("audio/") && audioTrack < 0) {
                    audioTrack = i;
                }
            }
            // Without a video track the method fails before the muxer is created, so nothing is
            // written to destPath.
            if (track < 0) {
                return false;
            }
            extractor.selectTrack(track);
            MediaFormat srcFormat = extractor.getTrackFormat(track);
            // Duration in microseconds, used as the denominator for progress; if the key is
            // missing, getLong throws and the job fails.
            long durationUs = srcFormat.getLong(MediaFormat.KEY_DURATION);
            decoder = MediaCodec.createDecoderByType(srcFormat.getString(MediaFormat.KEY_MIME));
            // With no surface, decoded frames come out as raw YUV bytes in ByteBuffers, which
            // halve reads directly.
            decoder.configure(srcFormat, null, null, 0);
            decoder.start();
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The rotation is stored as a hint in the output file and the pixels are not rotated;
            // the hint must be set before muxer.start, which runs later in step 3.
            if (srcFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                muxer.setOrientationHint(srcFormat.getInteger(MediaFormat.KEY_ROTATION));
            }

            MediaCodec.BufferInfo decoded = new MediaCodec.BufferInfo();
            MediaCodec.BufferInfo encoded = new MediaCodec.BufferInfo();
            // 解码输出的画面格式（在 INFO_OUTPUT_FORMAT_CHANGED 时得到）
            int width = 0, height = 0, stride = 0, sliceHeight = 0;
            boolean semiPlanar = false;
            // Index of a decoded buffer that is waiting for an encoder input buffer, or -1. While
            // one is held, step 2 takes no further output, so frames stay in order.
            int pendingFrame = -1;
            int muxerTrack = -1, muxerAudioTrack = -1;
            boolean inputDone = false, decodeDone = false, encodeDone = false;
            while (!encodeDone) {
                // 1. 源数据送入解码器
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        // readSampleData returns -1 after the last sample of the selected track;
                        // an empty buffer carrying the end-of-stream flag is then queued.
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // The source sample time is passed through, so decoded frames keep the
                            // source timestamps, which are then handed to the encoder.
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // 2. 解码出的画面缩小后送入编码器
                if (!decodeDone && pendingFrame < 0) {
                    int out = decoder.dequeueOutputBuffer(decoded, TIMEOUT_US);
                    if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat frameFormat = decoder.getOutputFormat();
                        width = frameFormat.getInteger(MediaFormat.KEY_WIDTH);
                        height = frameFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        // When a decoder does not report stride or slice height, the planes are
                        // taken as tightly packed: 1280x720 gives stride 1280 and slice height
                        // 720, so chroma starts at byte 921600.
                        stride = frameFormat.containsKey(MediaFormat.KEY_STRIDE)
                                ? frameFormat.getInteger(MediaFormat.KEY_STRIDE) : width;
                        sliceHeight = frameFormat.containsKey(MediaFormat.KEY_SLICE_HEIGHT)
                                ? frameFormat.getInteger(MediaFormat.KEY_SLICE_HEIGHT) : height;
                        int colorFormat = frameFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                        // Any format other than the two planar YUV420 formats is treated as
                        // semi-planar, with U and V bytes interleaved.
                        semiPlanar = colorFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                                && colorFormat != MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar;

                        // Each side is halved by integer division: 1920x1080 becomes 960x540, and
                        // an odd width such as 853 becomes 426.
                        MediaFormat outFormat = MediaFormat.createVideoFormat(MIME_AVC, width / 2, height / 2);
                        // The encoder gets the decoder's color format, so halve copies the same
                        // layout without conversion; if the encoder rejects it, configure throws
                        // and transcode returns false.
                        outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
                        outFormat.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE_LOW);
                        outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
                        outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
                        encoder = MediaCodec.createEncoderByType(MIME_AVC);
                        encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        encoder.start();
                    } else if (out >= 0) {
                        pendingFrame = out;
                    }
                }
                if (pendingFrame >= 0) {
                    int in = encoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer frame = encoder.getInputBuffer(in);
                        // The end-of-stream buffer usually has size 0; nothing is copied then,
                        // frame.position() stays 0, and an empty input carrying only the flag is
                        // queued.
                        if (decoded.size > 0) {
                            // halve writes at the encoder buffer's position and moves it forward,
                            // so frame.position() is then the number of bytes to queue: 1280x720
                            // gives 640x360 luma plus 115200 chroma bytes, 345600 in total.
                            halve(decoder.getOutputBuffer(pendingFrame), frame, width, height, stride, sliceHeight,
                                    semiPlanar);
                        }
                        int eos = decoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                        encoder.queueInputBuffer(in, 0, frame.position(), decoded.presentationTimeUs, eos);
                        // The decoder buffer is handed back only after its bytes have been copied;
                        // rendering is off because there is no surface.
                        decoder.releaseOutputBuffer(pendingFrame, false);
                        pendingFrame = -1;
                        // After the end-of-stream frame has been passed on, step 2 stops taking
                        // decoder output.
                        decodeDone = eos != 0;
                    }
                }
                // 3. 编码结果写入 mp4
                if (encoder != null) {
                    int out = encoder.dequeueOutputBuffer(encoded, TIMEOUT_US);
                    if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // The encoder's output format, which carries the codec config data,
                        // arrives only with this first event. The muxer needs all tracks added
                        // before start, so the audio track is added here as well, although its
                        // samples are written after the loop.
                        muxerTrack = muxer.addTrack(encoder.getOutputFormat());
                        if (audioTrack >= 0) {
                            muxerAudioTrack = muxer.addTrack(extractor.getTrackFormat(audioTrack));
                        }
                        muxer.start();
                    } else if (out >= 0) {
                        // Codec config buffers are already part of the track format and are not
                        // written as samples; empty buffers are skipped too.
                        if ((encoded.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && encoded.size > 0) {
                            muxer.writeSampleData(muxerTrack, encoder.getOutputBuffer(out), encoded);
                            // Percent is the presentation time times 100 divided by the duration,
                            // with no clamping: 5000000 us of a 20000000 us source gives 25.0.
                            listener.onProgress(encoded.presentationTimeUs * 100f / durationUs);
                        }
                        encoder.releaseOutputBuffer(out, false);
                        // The loop ends only when the encoder emits its end-of-stream buffer.
                        encodeDone = (encoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    }
                }
            }
            // 4. 音轨样本原样写入（时间戳与标志不变）
            if (audioTrack >= 0) {
                // The extractor switches from the video track to the audio track and goes back to
                // the first sync sample, so audio is read from the start in a second pass over the
                // file.
                extractor.unselectTrack(track);
                extractor.selectTrack(audioTrack);
                extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                ByteBuffer sample = ByteBuffer.allocate(AUDIO_BUFFER_SIZE);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // readSampleData writes from offset 0 and returns -1 after the last sample; clear
                // resets the buffer before the next read.
                while ((info.size = extractor.readSampleData(sample, 0)) >= 0) {
                    info.presentationTimeUs = extractor.getSampleTime();
                    info.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(muxerAudioTrack, sample, info);
                    sample.clear();
                    extractor.advance();
                }
            }
            // stop completes the mp4 once video and audio have been written; any exception up to
            // here, including one from stop, makes the method return false.
            muxer.stop();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Release runs on every path, and each codec or the muxer is released only if it was
            // created.
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * YUV420 画面长宽各取一半（隔行隔列取样），依次写入 dst：先 Y 平面，再 UV（半平面交错）或 U、V 两个平面
     */
    private static void halve(ByteBuffer src, ByteBuffer dst, int width, int height, int stride, int sliceHeight,
                              boolean semiPlanar) {
        int y = src.position();
        // In both layouts chroma starts after stride times sliceHeight luma bytes, for example
        // 1280 times 720, which is 921600.
        int uv = y + stride * sliceHeight;
        copyHalf(src, y, stride, width, height, 1, dst);
        if (semiPlanar) {
            // Semi-planar: one interleaved UV plane with the same row stride as luma, holding
            // width/2 pairs of 2 bytes over height/2 rows; every other pair and every other row
            // are kept.
            copyHalf(src, uv, stride, width / 2, height / 2, 2, dst);
        } else {
            // Planar: U and then V, each with half the luma stride, and V starts stride/2 times
            // sliceHeight/2 bytes after U; stride 1280 and slice height 720 put V at 921600 +
            // 230400 = 1152000.
            copyHalf(src, uv, stride / 2, width / 2, height / 2, 1, dst);
            copyHalf(src, uv + stride / 2 * (sliceHeight / 2), stride / 2, width / 2, height / 2, 1, dst);
        }
    }

    /**
     * 从 start 起、行宽 rowStride 字节的平面（width x height 个像素，每像素 pixelBytes 字节）隔行隔列取像素
     */
    private static void copyHalf(ByteBuffer src, int start, int rowStride, int width, int height, int pixelBytes,
                                 ByteBuffer dst) {
        // src is read with absolute get, so its position does not change, while dst.put moves dst
        // forward; this lets successive planes follow one another. Rows and columns 0, 2, 4 and so
        // on are kept, so a 1280x720 plane gives 640x360 bytes.
        for (int row = 0; row < height; row += 2) {
            for (int col = 0; col < width; col += 2) {
                for (int b = 0; b < pixelBytes; b++) {
                    dst.put(src.get(start + row * rowStride + col * pixelBytes + b));
                }
            }
        }
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
